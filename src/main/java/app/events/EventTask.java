/*
 * Defers handling of one event: the core first adjusts it against the app info, and the returned
 * event, not the original, is dispatched with that same info.
 */
package app.events;

import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzp;

public final class EventTask implements Runnable {
    public final MeasurementCore core;
    public final zzbh event;
    public final zzp info;

    public EventTask(MeasurementCore core, zzbh event, zzp info) {
        this.core = core;
        this.event = event;
        this.info = info;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzbh adjusted = this.core.adjustEvent(this.event, this.info);
        this.core.dispatchEvent(adjusted, this.info);
    }
}
