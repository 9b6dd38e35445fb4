package app.events;

import com.google.android.gms.measurement.internal.zzau;

public final class AppEventRunnable
        implements Runnable {
    public final MeasurementCore core;
    public final zzau event;
    public final String name;

    public AppEventRunnable(MeasurementCore measurementcore, zzau zzau, String s) {
        core = measurementcore;
        event = zzau;
        name = s;
    }

    @Override
    public final void run() {
        MeasurementCore.getEngine(core).ensureReady();
        MeasurementCore.getEngine(core).logEvent(event, name);
    }
}
