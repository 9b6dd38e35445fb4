/*
 * Defers handing one callback to the service client reached through the dynamite service's M$qP
 * field; the client is looked up when run executes, not when the task is built.
 */
package app.events;

import com.google.android.gms.internal.measurement.pP$$pP_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceCallbackRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final pP$$pP_2 callback;

    public ServiceCallbackRunnable(AppMeasurementDynamiteService service, pP$$pP_2 callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.M$qP.getServiceClient().sendCallback(this.callback);
    }
}
