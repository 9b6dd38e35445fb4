/*
 * Reads a zzh from a SafeParcel-encoded Parcel. Field 1 is read as a boolean and field 2 as a byte
 * array, and every other id is skipped. The two values go to the zzh constructor with the boolean
 * first.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzh;

public final class BooleanByteArrayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        // Stays false and bytes stays null when the matching field is absent, so an empty object
        // yields zzh(false, null).
        boolean booleanFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested ifs act as a switch: id 1 goes to the else below, id 2 to the inner else,
            // and anything else is skipped by its recorded size.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                }
            } else {
                booleanFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end position from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzh(booleanFlag, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzh[i];
    }
}
