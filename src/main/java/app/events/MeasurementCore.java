/*
 * Receives events for apps on the measurement service side, renames install-referrer campaign
 * events, and passes events to the host, which stores them per app id.
 */
package app.events;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzp;

/**
 * The service side of measurement: it takes events for apps and hands them to its engine, the host
 * they are stored on.
 */
public final class MeasurementCore {

    private final ServiceHost engine;

    public MeasurementCore(ServiceHost engine) {
        this.engine = Preconditions.checkNotNull(engine);
    }

    public static ServiceHost getEngine(MeasurementCore core) {
        return core.engine;
    }

    /**
     * A campaign event ("_cmp") that came from the install referrer is kept under the name "_cmpx",
     * so it is stored but not counted as a campaign; every other event comes back unchanged. The
     * app's metadata does not change the outcome.
     */
    public final zzbh adjustEvent(zzbh event, zzp app) {
        // Example: "_cmp" with "_cis" "referrer API" becomes "_cmpx" with the same zzb, zzc and
        // zzd; "_cmp" with any other "_cis", or with none, since getString then gives null, comes
        // back as is.
        if ("_cmp".equals(event.zza) && event.zzb != null && event.zzb.zza() != 0) {
            Bundle params = event.zzb.zzb();
            String source = params.getString("_cis");
            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                // event.toString() is a String, so it is written as "-" unless the tag is loggable
                // at DEBUG.
                engine.getLogger().info().log("Event has been filtered ", event.toString());
                return new zzbh("_cmpx", event.zzb, event.zzc, event.zzd);
            }
        }
        return event;
    }

    public final void dispatchEvent(zzbh event, zzp app) {
        // ensureReady runs first, so a call off the worker thread, or one made before every
        // component has initialized, throws before anything is stored.
        engine.ensureReady();
        engine.logEvent(event, app.zza);
    }
}
