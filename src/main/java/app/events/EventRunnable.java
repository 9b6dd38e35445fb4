package app.events;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzq;

public final class EventRunnable
        implements Runnable {
    public final MeasurementCore core;
    public final zzac event;
    public final zzq request;

    public EventRunnable(MeasurementCore measurementcore, zzac zzac1, zzq zzq) {
        core = measurementcore;
        event = zzac1;
        request = zzq;
    }

    @Override
    public final void run() {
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
