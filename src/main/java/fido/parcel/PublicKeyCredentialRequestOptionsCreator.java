/*
 * Rebuilds a PublicKeyCredentialRequestOptions from a SafeParcel-encoded Parcel. createFromParcel
 * reads ids 2 through 10, using plain readers for bytes, strings and boxed numbers. The descriptor
 * list, TokenBinding and AuthenticationExtensions are delegated to their types' CREATORs, so the
 * nested extensions flow through AuthenticationExtensions.CREATOR. Other ids are skipped. The nine
 * values are passed positionally to the constructor.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

public final class PublicKeyCredentialRequestOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every local starts as null, and the numeric ones are boxed, so any field absent from the
        // parcel reaches the constructor as null instead of a default number.
        byte[] challenge = null;
        Double timeoutSeconds = null;
        String relyingPartyId = null;
        ArrayList descriptors = null;
        Integer integerValue = null;
        TokenBinding tokenBinding = null;
        String attestationConveyancePreference = null;
        AuthenticationExtensions authenticationExtensions = null;
        Long longValue = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids start at 2, so id 1 lands in default and is skipped. Repeated ids keep only the
            // last value read.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    challenge = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    timeoutSeconds = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                case 4:
                    relyingPartyId = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // Each list element is decoded by PublicKeyCredentialDescriptor.CREATOR, and
                    // the raw ArrayList comes from that untyped CREATOR.
                    descriptors = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 6:
                    integerValue = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 7:
                    tokenBinding = SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                    break;
                case 8:
                    attestationConveyancePreference = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    // AuthenticationExtensions.CREATOR reads its own header and end, so the
                    // extension fields cannot spill into the fields that follow.
                    authenticationExtensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                    break;
                case 10:
                    longValue = SafeParcelReader.readLongObject(parcel, header);
                    break;
                default:
                    // The field header records the size, so ids not listed here are stepped over
                    // without being decoded.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the position is exactly end, catching any field whose declared size
        // disagrees with what was read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows field ids 2 to 10. Several locals share a type, so a reorder
        // would compile and misplace values.
        return new PublicKeyCredentialRequestOptions(challenge, timeoutSeconds, relyingPartyId, descriptors, integerValue, tokenBinding, attestationConveyancePreference, authenticationExtensions, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialRequestOptions[i];
    }
}
