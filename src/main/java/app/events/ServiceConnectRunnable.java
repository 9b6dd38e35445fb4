/*
 * A task that finishes a connection attempt. Under the connection's lock it clears the connecting
 * flag and installs the target service unless the client is already connected.
 */
package app.events;

public final class ServiceConnectRunnable
    implements Runnable
{

    public final ServiceConnection2 connection;
    public final EventTarget target;

    public ServiceConnectRunnable (ServiceConnection2 servicecon, EventTarget eventtarget)
    {
        connection = servicecon;
        target = eventtarget;
    }

    @Override
    public final void run()
    {
        synchronized (connection)
        {
            // The flag is cleared even when the client turns out to be connected already.
            ServiceConnection2.setConnecting(connection, false);
            if (!connection.client.isConnected())
            {
                connection.client.owner.getLogger().verbose().log("Connected to remote service");
                // Because of the isConnected check, a second connect cannot replace a service that
                // is already set.
                connection.client.setService(target);
            }
        }
    }
}
