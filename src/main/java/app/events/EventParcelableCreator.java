/*
 * Parcelable creator that rebuilds a zzac from a SafeParcel-encoded Parcel. createFromParcel gets
 * an end position, reads headers until dataPosition reaches it, and routes each field id to one
 * local variable. It then hands the parcel and end to $P$$ and passes all eleven values to the
 * zzac constructor. newArray builds zzac arrays.
 */
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzlk;

public final class EventParcelableCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new zzac[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below runs only while dataPosition is before this value.
        int end = SafeParcelReader.Mp$$p$(parcel);
        // A field missing from the parcel keeps its default here: zero, null or false.
        long timestamp = 0;
        long firstTimeout = 0;
        long secondTimeout = 0;
        String key = null;
        String origin = null;
        zzlk property = null;
        String eventName = null;
        zzau firstEvent = null;
        zzau secondEvent = null;
        zzau thirdEvent = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q$$$Mp(parcel);
            // The field id comes from the header. Ids 2 to 12 each fill exactly one variable, so
            // if an id appears twice only its last value survives.
            switch (SafeParcelReader.MqqM(header)) {
                case 2:
                    key = SafeParcelReader.P$qqq(parcel, header);
                    break;
                case 3:
                    origin = SafeParcelReader.P$qqq(parcel, header);
                    break;
                case 4:
                    property = SafeParcelReader.pMMp(parcel, header, zzlk.CREATOR);
                    break;
                case 5:
                    timestamp = SafeParcelReader.M$$pP(parcel, header);
                    break;
                case 6:
                    flag = SafeParcelReader.pqP$(parcel, header);
                    break;
                case 7:
                    eventName = SafeParcelReader.P$qqq(parcel, header);
                    break;
                case 8:
                    firstEvent = SafeParcelReader.pMMp(parcel, header, zzau.CREATOR);
                    break;
                case 9:
                    firstTimeout = SafeParcelReader.M$$pP(parcel, header);
                    break;
                case 10:
                    secondEvent = SafeParcelReader.pMMp(parcel, header, zzau.CREATOR);
                    break;
                case 11:
                    secondTimeout = SafeParcelReader.M$$pP(parcel, header);
                    break;
                case 12:
                    thirdEvent = SafeParcelReader.pMMp(parcel, header, zzau.CREATOR);
                    break;
                // Ids outside 2 to 12 are passed to qPMMq with their header rather than stored.
                default:
                    SafeParcelReader.qPMMq(parcel, header);
                    break;
            }
        }
        SafeParcelReader.$P$$(parcel, end);
        // Arguments follow field-id order 2 through 12: key, origin, property, timestamp, flag,
        // eventName, then the three events with the two timeouts between them. Changing either
        // side alone would put values in the wrong slots.
        return new zzac(key, origin, property, timestamp, flag, eventName, firstEvent, firstTimeout, secondEvent, secondTimeout, thirdEvent);
    }
}
