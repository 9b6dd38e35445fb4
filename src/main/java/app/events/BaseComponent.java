/*
 * Client component that hands its ServiceHost to AbstractServiceClient, then rejects a null host
 * through Preconditions and keeps the host in a public field.
 */
package app.events;

import com.google.android.gms.common.internal.Preconditions;

public class BaseComponent extends AbstractServiceClient implements ServiceConnectionState {
    public final ServiceHost serviceHost;

    public BaseComponent(ServiceHost serviceHost) {
        super(serviceHost);
        Preconditions.checkNotNull(serviceHost);
        this.serviceHost = serviceHost;
    }
}
