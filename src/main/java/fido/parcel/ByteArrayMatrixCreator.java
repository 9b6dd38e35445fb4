/*
 * Reads a zzai from a SafeParcel-encoded Parcel. Field 1 is read as an array of byte arrays, other
 * ids are skipped, and the result is handed to the zzai constructor.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzai;

public final class ByteArrayMatrixCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Remains null when field 1 is absent, so the constructor can receive null rather than an
        // empty array.
        byte[][] byteArrays = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Other ids are skipped by the size in their header. A repeated field 1 replaces the
            // earlier array.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                byteArrays = SafeParcelReader.createByteArrayArray(parcel, header);
            }
        }
        // Throws unless reading ended exactly at the end position from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzai(byteArrays);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzai[i];
    }
}
