/*
 * Rebuilds an AuthenticationExtensions from a SafeParcel-encoded Parcel. createFromParcel loops
 * over tagged fields up to the end position taken from the object header, and hands ids 2 through
 * 11 to the CREATOR of each field's type. Every other id is skipped. The ten results are then
 * passed positionally to the constructor. Any field missing from the parcel stays null. newArray
 * builds typed arrays for the Parcelable framework.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;

public final class AuthenticationExtensionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        // The returned end bounds the loop below; each nested createParcelable call also reads its
        // own header and stops at its own end, so nested objects cannot consume sibling fields.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        FidoAppIdExtension fidoAppIdExtension = null;
        zzs credentialList = null;
        UserVerificationMethodExtension userVerificationMethodExtension = null;
        zzz booleanValue = null;
        zzab longValue = null;
        zzad fieldSevenExtension = null;
        zzu booleanFlag = null;
        zzag fieldNineExtension = null;
        GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
        zzai byteArrayMatrix = null;
        // The loop runs until the position reaches end. An empty object, whose end equals the
        // start of its data, produces an instance with all ten arguments null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids start at 2, so a field with id 1 falls into the default branch and is skipped.
            // Repeated ids keep only the last value read.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    fidoAppIdExtension = SafeParcelReader.createParcelable(parcel, header, FidoAppIdExtension.CREATOR);
                    break;
                case 3:
                    credentialList = SafeParcelReader.createParcelable(parcel, header, zzs.CREATOR);
                    break;
                case 4:
                    userVerificationMethodExtension = SafeParcelReader.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
                    break;
                case 5:
                    booleanValue = SafeParcelReader.createParcelable(parcel, header, zzz.CREATOR);
                    break;
                case 6:
                    longValue = SafeParcelReader.createParcelable(parcel, header, zzab.CREATOR);
                    break;
                case 7:
                    fieldSevenExtension = SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);
                    break;
                case 8:
                    booleanFlag = SafeParcelReader.createParcelable(parcel, header, zzu.CREATOR);
                    break;
                case 9:
                    fieldNineExtension = SafeParcelReader.createParcelable(parcel, header, zzag.CREATOR);
                    break;
                case 10:
                    googleThirdPartyPaymentExtension = SafeParcelReader.createParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                    break;
                case 11:
                    byteArrayMatrix = SafeParcelReader.createParcelable(parcel, header, zzai.CREATOR);
                    break;
                // Skipping uses the size recorded in the field header, so unknown fields of any
                // type are stepped over without being decoded.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless the position is exactly end after the loop, which catches a field whose
        // declared size disagrees with what was read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows field ids 2 through 11; reordering the locals here would
        // silently pass values into the wrong constructor parameters.
        return new AuthenticationExtensions(fidoAppIdExtension, credentialList, userVerificationMethodExtension, booleanValue, longValue, fieldSevenExtension, booleanFlag, fieldNineExtension, googleThirdPartyPaymentExtension, byteArrayMatrix);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator so the framework can allocate arrays of the concrete type
        // when reading typed arrays.
        return new AuthenticationExtensions[i];
    }
}
