/*
 * Runnable that, when run, calls the static ClientConnection.disconnect on the connection it
 * holds.
 */
package api.internal;

public final class ApiCallRunnable implements Runnable {

    public final ClientConnection client;

    public ApiCallRunnable(ClientConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
      ClientConnection.disconnect(client);
    }
}
