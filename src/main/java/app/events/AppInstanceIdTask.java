/*
 * Callable that yields the app instance id from the host's app config for the request only when
 * analytics storage consent is granted twice: in the host's consent state for request.zza and in
 * the state built from request.zzt. Otherwise it logs and returns null.
 */
package app.events;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzjc.zza;
import com.google.android.gms.measurement.internal.zzp;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {
    public final ServiceHost host;
    public final zzp request;

    public AppInstanceIdTask(ServiceHost host, zzp request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        // A null request.zza throws here before any consent check runs.
        ConsentState consentState = this.host.getConsentState(Preconditions.checkNotNull(this.request.zza));
        zza analyticsStorage = zza.zzb;
        String appInstanceId = null;
        if (consentState.isGranted(analyticsStorage) && ConsentState.fromStatus(this.request.zzt, 100).isGranted(analyticsStorage)) {
            appInstanceId = this.host.getAppConfig(this.request).getAppInstanceId();
        } else {
            this.host.getLogger().info().log("Analytics storage consent denied. Returning null app instance id");
        }
        return appInstanceId;
    }
}
