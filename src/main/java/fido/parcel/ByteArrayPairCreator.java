/*
 * Reads a zzf from a SafeParcel-encoded Parcel. Field 1 and field 2 are each read as a byte array,
 * and other ids are skipped. The two arrays go to the zzf constructor in id order.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzf;

public final class ByteArrayPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both arrays stay null when their field is missing, so an empty object gives zzf(null,
        // null).
        byte[] firstBytes = null;
        byte[] secondBytes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Nested ifs dispatch on the id: 1 goes to the outer else, 2 to the inner else, and
            // all other ids are skipped.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    secondBytes = SafeParcelReader.createByteArray(parcel, header);
                }
            } else {
                firstBytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        // Throws if the position after the loop is not exactly end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1 is the first constructor argument and field 2 the second, matching the order in
        // which the locals are declared.
        return new zzf(firstBytes, secondBytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzf[i];
    }
}
