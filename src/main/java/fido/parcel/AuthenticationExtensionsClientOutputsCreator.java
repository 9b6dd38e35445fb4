/*
 * Rebuilds an AuthenticationExtensionsClientOutputs from a SafeParcel-encoded Parcel.
 * createFromParcel reads the object header to learn where the object ends, then walks the tagged
 * fields and passes ids 1 to 4 to the CREATOR of each nested type. It skips any other id. Fields
 * that never appear reach the constructor as null. newArray supplies typed arrays for the
 * Parcelable framework.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;

public final class AuthenticationExtensionsClientOutputsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        // validateObjectHeader consumes the object header and returns the absolute position where
        // this object's data stops, so the loop never reads into bytes that follow it in the
        // parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        UvmEntries uvmEntries = null;
        zzf byteArrayPair = null;
        AuthenticationExtensionsCredPropsOutputs authenticationExtensionsCredPropsOutputs = null;
        zzh booleanByteArray = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If an id occurs twice, the later value overwrites the earlier one, because each case
            // simply reassigns its local.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    uvmEntries = SafeParcelReader.createParcelable(parcel, header, UvmEntries.CREATOR);
                    break;
                case 2:
                    byteArrayPair = SafeParcelReader.createParcelable(parcel, header, zzf.CREATOR);
                    break;
                case 3:
                    authenticationExtensionsCredPropsOutputs = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    break;
                case 4:
                    booleanByteArray = SafeParcelReader.createParcelable(parcel, header, zzh.CREATOR);
                    break;
                default:
                    // The header carries the field size, so skipping moves past a field with any
                    // other id without needing to know its type.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the loop ended anywhere but exactly at end, so a bad length surfaces here
        // instead of misaligning later reads.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthenticationExtensionsClientOutputs(uvmEntries, byteArrayPair, authenticationExtensionsCredPropsOutputs, booleanByteArray);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthenticationExtensionsClientOutputs[i];
    }
}
