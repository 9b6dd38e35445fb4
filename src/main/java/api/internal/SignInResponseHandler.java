/*
 * Tracks the sign-in outcome for one client and forwards connection events to the ClientConnection
 * stored under its ApiKey. A non-null account accessor and scope set are stored when a response
 * arrives, but the remote service is requested only once the sign-in flag is also set. sendIfReady
 * runs on each response and can be called again through triggerSendIfReady. Binding failures are
 * posted to the checker's handler, while other failures and suspensions go straight to the
 * connection map and are dropped if no connection is found.
 */
package api.internal;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.util.Set;

public final class SignInResponseHandler implements com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks, SignInCallbacks {
    public final Api.Client client;
    public final ApiKey apiKey;
    public final PermissionChecker checker;
    public Set scopes;
    public boolean signInSucceeded;
    public com.google.android.gms.common.internal.IAccountAccessor resolveAccountResponse;

    public SignInResponseHandler(PermissionChecker checker, Api.Client client, ApiKey apiKey) {
        this.checker = checker;
        this.client = client;
        this.apiKey = apiKey;
    }

    @Override
    public final void onSignInResponse(com.google.android.gms.common.internal.IAccountAccessor response, Set scopes) {
        // A null in either argument is logged as a wtf and turned into a failure with code 4, and
        // any values stored earlier are left in place.
        if (response == null || scopes == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            dispatchConnectionFailure(new ConnectionResult(4));
            return;
        }
        // Both are stored before sendIfReady runs, because it reads them.
        this.resolveAccountResponse = response;
        this.scopes = scopes;
        sendIfReady();
    }

    public static ApiKey getApiKey(SignInResponseHandler client) {
        return client.apiKey;
    }

    public static void setSignInSucceeded(SignInResponseHandler client, boolean z) {
        client.signInSucceeded = true;
    }

    public static Api.Client getClient(SignInResponseHandler client) {
        return client.client;
    }

    @Override
    public final void onReportServiceBinding(@NonNull ConnectionResult ConnectionResult) {
        // Posted rather than run inline, so dispatchConnectionFailure runs on the handler's
        // thread.
        PermissionChecker.getHandler(this.checker).post(new DispatchFailureTask(this, ConnectionResult));
    }

    @Override
    public final void dispatchConnectionFailure(ConnectionResult ConnectionResult) {
        // The connection may already be gone from the map, and in that case the failure is
        // dropped.
        ClientConnection ClientConnection = (ClientConnection) PermissionChecker.getClientMap(this.checker).get(this.apiKey);
        if (ClientConnection != null) {
            ClientConnection.onConnectionFailed(ConnectionResult);
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ClientConnection ClientConnection = (ClientConnection) PermissionChecker.getClientMap(this.checker).get(this.apiKey);
        if (ClientConnection != null) {
            // A suspension that happens while sign-in is pending becomes a failure with code 17
            // instead of a suspension.
            if (ClientConnection.isPendingSignIn(ClientConnection)) {
                ClientConnection.onConnectionFailed(new ConnectionResult(17));
            } else {
                ClientConnection.onConnectionSuspended(i);
            }
        }
    }

    public final void sendIfReady() {
        // Both the flag and a stored response are needed. Before the first onSignInResponse the
        // response is null, so nothing is sent.
        if (this.signInSucceeded) {
            com.google.android.gms.common.internal.IAccountAccessor response = this.resolveAccountResponse;
            if (response != null) {
                this.client.getRemoteService(response, this.scopes);
            }
        }
    }

    public static void triggerSendIfReady(SignInResponseHandler signInResponseHandler) {
        signInResponseHandler.sendIfReady();
    }
}
