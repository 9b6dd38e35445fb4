/*
 * Plain event value holding a name, origin, parameter bundle and timestamp. It converts to and
 * from zzau and prints as origin, name and params.
 */
package app.events;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzau;

public final class EventRecord {

    @NonNull
    public final String name;
    @NonNull
    public final String origin;
    @NonNull
    public final Bundle params;
    public final long timestamp;

    public EventRecord(@NonNull String name, @NonNull String origin, Bundle bundle, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = bundle;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("origin=");
        stringBuilder.append(this.origin);
        stringBuilder.append(",name=");
        stringBuilder.append(this.name);
        stringBuilder.append(",params=");
        stringBuilder.append(this.params.toString());
        return stringBuilder.toString();
    }

    public static EventRecord fromEvent(zzau event) {
        // Takes name from zza, origin from zzc, params from zzb.zzc() and timestamp from zzd.
        return new EventRecord(event.zza, event.zzc, event.zzb.zzc(), event.zzd);
    }

    public final zzau toEvent() {
        // Wraps a new Bundle built from params, so adding or removing keys on this record's bundle
        // afterward does not change the returned zzau.
        return new zzau(this.name, new zzas(new Bundle(this.params)), this.origin, this.timestamp);
    }
}
