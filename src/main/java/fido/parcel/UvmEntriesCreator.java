/*
 * Reads a UvmEntries from a SafeParcel-encoded Parcel. Field 1 is a list whose elements are each
 * rebuilt by UvmEntry.CREATOR. Other ids are skipped, and the list is passed to the UvmEntries
 * constructor.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;

import java.util.ArrayList;

public final class UvmEntriesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Raw ArrayList because the CREATOR given to createTypedList is untyped. It stays null
        // when field 1 is absent.
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Any other id is skipped by the size in its header. A repeated field 1 replaces the
            // list read earlier.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Each UvmEntry is decoded in sequence by its own CREATOR, so a failure in one
                // element fails the whole object.
                entries = SafeParcelReader.createTypedList(parcel, header, UvmEntry.CREATOR);
            }
        }
        // Throws unless the loop stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UvmEntries(entries);
    }

    @Override
    public final Object[] newArray(int i) {
        return new UvmEntries[i];
    }
}
