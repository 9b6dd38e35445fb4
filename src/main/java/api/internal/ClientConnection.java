/*
 * Holds the state of one API client: the Api.Client itself, its ApiKey and instance id, its
 * listener registrations, a telemetry invocation counter and the outcome of its last connection
 * attempt. A failure stores the result, clears the pending flag and disconnects the client. A
 * suspension clears the stored result and sets the pending flag. Static accessors let other
 * classes in the package read the flag and disconnect a client that was signed out.
 */
package api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * One API client as PermissionChecker keeps it: the Api.Client, its key and instance id, the
 * listener registrations made through it, the number of its invocations logged for telemetry and
 * its connection state.
 */
public final class ClientConnection {
    public final Api.Client client;
    public final ApiKey apiKey;
    public final int instanceId;
    /**
     * LazyKt key to ListenerHolder registration.
     */
    public final Map listenerMap = new HashMap<>();
    /**
     * This count only grows, by one per recordInvocation; nothing shown here resets it.
     */
    public int invocationCount;
    /**
     * Set when the connection is suspended and cleared when it fails; a second suspension in
     * between is treated as a failure (see SignInResponseHandler.onConnectionSuspended).
     */
    public boolean pendingSignIn;
    public ConnectionResult lastConnectionResult;

    public ClientConnection(Api.Client client, ApiKey apiKey, int instanceId) {
        this.client = client;
        this.apiKey = apiKey;
        this.instanceId = instanceId;
    }

    public final Api.Client getClient() {
        return this.client;
    }

    public final Map getListenerMap() {
        return this.listenerMap;
    }

    public final int getInvocationCount() {
        return this.invocationCount;
    }

    public final void recordInvocation() {
        this.invocationCount++;
    }

    public static boolean isPendingSignIn(ClientConnection clientConnection) {
        return clientConnection.pendingSignIn;
    }

    /**
     * Keeps the failure as the connection's last result and drops the client's connection.
     */
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.pendingSignIn = false;
        this.lastConnectionResult = connectionResult;
        // The disconnect reason includes the failure's text, so the log shows which result caused
        // it.
        this.client.disconnect("Connection failed: " + connectionResult);
    }

    public final void onConnectionSuspended(int cause) {
        // Drops the last failure, so after a suspension lastConnectionResult stays null until the
        // next failure.
        this.lastConnectionResult = null;
        this.pendingSignIn = true;
    }

    public static void disconnect(ClientConnection clientConnection) {
        // The reason starts with the client's runtime class name; for a client of class X it reads
        // "X disconnecting because it was signed out."
        clientConnection.client.disconnect(clientConnection.client.getClass().getName() + " disconnecting because it was signed out.");
    }
}
