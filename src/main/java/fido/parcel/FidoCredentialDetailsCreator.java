/*
 * Reads a FidoCredentialDetails from a SafeParcel-encoded Parcel. Ids 1 and 2 are read as Strings,
 * 3 and 4 as byte arrays, and 5 and 6 as booleans. Other ids are skipped. The six values are
 * passed to the constructor in id order.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;

public final class FidoCredentialDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: null for the Strings and arrays, false for the flags.
        // An empty object therefore yields FidoCredentialDetails(null, null, null, null, false,
        // false).
        String firstText = null;
        String secondText = null;
        byte[] firstBytes = null;
        byte[] secondBytes = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each case reassigns its local, so if an id repeats, the last occurrence is what
            // reaches the constructor.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    firstBytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    secondBytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // The field header records the size, which lets the reader skip fields it does not
                // decode whatever their type.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the loop stopped exactly at end, which detects a field size that disagrees
        // with the bytes actually read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order mirrors ids 1 to 6; swapping two locals of the same type would
        // compile and silently mix up values.
        return new FidoCredentialDetails(firstText, secondText, firstBytes, secondBytes, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FidoCredentialDetails[i];
    }
}
