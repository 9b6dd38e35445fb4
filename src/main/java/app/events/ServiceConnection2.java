/*
 * The connection starts in the connecting state, and setConnecting changes that state under the
 * connection's own lock so that threads see each other's writes.
 */
package app.events;

/**
 * A connection of the service client to the measurement service. It is connecting until the
 * connected service has been handed to the client.
 */
public final class ServiceConnection2 {

    public final EventSender client;
    private boolean connecting;

    public ServiceConnection2(EventSender client) {
        this.client = client;
        this.connecting = true;
    }

    public static void setConnecting(ServiceConnection2 connection, boolean connecting) {
        synchronized (connection) {
            connection.connecting = connecting;
        }
    }
}
