/*
 * Reads a zzz from a SafeParcel-encoded Parcel. Field 1 is read as a boolean, other ids are
 * skipped, and the result is passed to the zzz constructor.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzz;

public final class BooleanValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays false when field 1 is missing, so an empty object yields zzz(false).
        boolean booleanValue = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Any id other than 1 is skipped by its recorded size. If field 1 appears more than
            // once, the last value wins.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                booleanValue = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Throws unless the position is exactly end after the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzz(booleanValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzz[i];
    }
}
