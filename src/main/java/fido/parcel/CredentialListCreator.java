/*
 * Reads a zzs from a SafeParcel-encoded Parcel. Field 1 holds a list whose elements are each
 * rebuilt by zzq.CREATOR. Other ids are skipped, and the list is passed to the zzs constructor.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;

import java.util.ArrayList;

public final class CredentialListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Raw ArrayList because createTypedList is called with a CREATOR typed only as
        // Parcelable.Creator. It stays null when field 1 is absent.
        ArrayList credentials = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids other than 1 are skipped by their recorded size. A repeated field 1 replaces the
            // list read earlier.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Each element is decoded by zzq.CREATOR in turn, so a bad element fails the whole
                // list.
                credentials = SafeParcelReader.createTypedList(parcel, header, zzq.CREATOR);
            }
        }
        // Throws unless the loop ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzs(credentials);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
