package app.events;

import com.google.android.gms.common.internal.qPpP_2;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {
    public final ServiceHost host;
    public final zzq request;

    public AppInstanceIdTask(ServiceHost host, zzq request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        ConsentState consentState = this.host.getConsentState(qPpP_2.$Pq$(this.request.zza));
        zzha analyticsStorage = zzha.ANALYTICS_STORAGE;
        String appInstanceId = null;
        // Both the stored consent and the request's own status must grant analytics storage. If
        // either denies it, the result is null.
        if (consentState.isGranted(analyticsStorage) && ConsentState.fromStatus(this.request.zzv, 100).isGranted(analyticsStorage)) {
            appInstanceId = this.host.getAppConfig(this.request).getAppInstanceId();
        } else {
            this.host.getLogger().info().log("Analytics storage consent denied. Returning null app instance id");
        }
        // The returned value may be null, either from denied consent or from an unset id.
        return appInstanceId;
    }
}
