/*
 * Adapts the remote delegate's p$Mp$ call to EventInterceptor, passing the name, class name,
 * bundle and time through unchanged. A RemoteException never reaches the caller of onEvent; it is
 * logged through the service's M$qP owner instead.
 */
package app.events;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.MPpq_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Event interceptor that forwards each event to a remote delegate and logs delegate failures.
 */
public final class ServiceEventInterceptor implements EventInterceptor {
    public final MPpq_2 delegate;

    public final AppMeasurementDynamiteService service;

    public ServiceEventInterceptor(AppMeasurementDynamiteService service, MPpq_2 delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(String name, String className, Bundle bundle, long time) {
        try {
            delegate.p$Mp$(name, className, bundle, time);
        } catch (RemoteException remoteException) {
            // When the service has no M$qP owner, the exception is dropped without being logged.
            ServiceOwner serviceOwner = this.service.M$qP;
            if (serviceOwner != null) {
                serviceOwner.getLogger().error().log("Event interceptor threw exception", remoteException);
            }
        }
    }
}
