/*
 * Reads a zzab from a SafeParcel-encoded Parcel. Field 1 is read as a long, other ids are skipped,
 * and the value is passed to the zzab constructor.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzab;

public final class LongValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Primitive default 0, so a missing field 1 cannot be told apart from a written 0.
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids other than 1 are skipped by the size in their header. A repeated field 1 keeps
            // the last value.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longValue = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Throws unless reading ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzab(longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzab[i];
    }
}
