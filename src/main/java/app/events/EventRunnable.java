/*
 * A task that readies the engine first and then either clears or sets a conditional property for
 * the captured request.
 */
package app.events;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzp;

public final class EventRunnable
        implements Runnable {
    public final MeasurementCore core;
    public final zzaf event;
    public final zzp request;

    public EventRunnable(MeasurementCore measurementcore, zzaf zzac1, zzp zzq) {
        core = measurementcore;
        event = zzac1;
        request = zzq;
    }

    @Override
    public final void run() {
        // The engine must be readied before either the clear or the set call.
        MeasurementCore.getEngine(core).ensureReady();
        // A property without a value is cleared; otherwise it is set.
        if (event.zzc.zza() == null) {
            MeasurementCore.getEngine(core).clearConditionalProperty(event, request);
            return;
        } else {
            MeasurementCore.getEngine(core).setConditionalProperty(event, request);
            return;
        }
    }
}
