/*
 * Thin wrapper over a zzjc consent settings object: fromStatus builds one from a status string and
 * its source, and isGranted forwards the question for one storage type to the settings.
 */
package app.events;

import com.google.android.gms.measurement.internal.zzjc;

/**
 * Consent of one app, kept as the measurement library's consent settings: fromStatus parses a
 * stored status string, isGranted asks about one storage type.
 */
public final class ConsentState {

    private final zzjc settings;

    public ConsentState(zzjc settings) {
        this.settings = settings;
    }

    /**
     * A null or empty status gives settings with nothing granted or denied yet; source is the
     * priority of where the status came from.
     */
    public static ConsentState fromStatus(String status, int source) {
        return new ConsentState(zzjc.zza(status, source));
    }

    public final boolean isGranted(zzjc.zza type) {
        return settings.zza(type);
    }
}
