/*
 * A task that readies the measurement engine and then logs the captured event under the captured
 * name. It fetches the engine from the core on each call.
 */
package app.events;

import com.google.android.gms.measurement.internal.zzbh;

public final class AppEventRunnable
        implements Runnable {
    public final MeasurementCore core;
    public final zzbh event;
    public final String name;

    public AppEventRunnable(MeasurementCore measurementcore, zzbh zzau, String s) {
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
