/*
 * Runnable that delivers one service-binding ConnectionResult to the client behind a
 * SignInResponseHandler. It finds the ClientConnection in the PermissionChecker's client map by
 * the handler's ApiKey, so it acts only while that entry is present.
 */
package api.internal;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

/**
 * Handles the service binding result of a client on the manager's handler: a failure goes to the
 * client's ClientConnection; a success marks sign-in done and either sends the sign-in response
 * (clients that require sign-in) or fetches the service without an account.
 */
public final class DispatchFailureTask implements Runnable {
    public final SignInResponseHandler handler;
    public final ConnectionResult result;

    public DispatchFailureTask(SignInResponseHandler handler, ConnectionResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final void run() {
        ClientConnection clientConnection = (ClientConnection) PermissionChecker.getClientMap(this.handler.checker).get(SignInResponseHandler.getApiKey(this.handler));
        // The connection may be gone already; the result is then dropped.
        if (clientConnection == null) {
            return;
        }
        // The failure path ends here and leaves the handler's sign-in flag untouched.
        if (!this.result.isSuccess()) {
            clientConnection.onConnectionFailed(this.result);
            return;
        }
        SignInResponseHandler.setSignInSucceeded(this.handler, true);
        Api.Client client = SignInResponseHandler.getClient(this.handler);
        if (client.requiresSignIn()) {
            SignInResponseHandler.triggerSendIfReady(this.handler);
            return;
        }
        try {
            // Passes a null account with the scopes for connectionless non-sign-in clients. If
            // this call throws a SecurityException, the exception is logged, the client is
            // disconnected, and the connection is failed with a ConnectionResult of code 10, which
            // also becomes its lastConnectionResult.
            client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
        } catch (SecurityException e) {
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            client.disconnect("Failed to get service from broker.");
            clientConnection.onConnectionFailed(new ConnectionResult(10));
        }
    }
}
