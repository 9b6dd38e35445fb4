/*
 * Turns one sign-in service response into a call on SignInCallbacks. A failed response passes its
 * ConnectionResult on. A successful response must carry an account-resolution part, and that
 * part's own result decides between a failure and onSignInResponse with the stored scopes. Every
 * path ends by disconnecting signInClient.
 */
package api.internal;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zaaf;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

/**
 * Coordinates the sign-in of one client: turns the sign-in service's response into an account
 * accessor for the waiting callbacks, or a failure, and then drops the sign-in client.
 */
public final class SignInHandler {
    public final SignInCallbacks callbacks;
    public final Set scopes;
    public final Api.Client signInClient;

    public SignInHandler(SignInCallbacks callbacks, Set scopes, Api.Client signInClient) {
        this.callbacks = callbacks;
        this.scopes = scopes;
        this.signInClient = signInClient;
    }

    public static void handleSignInResponse(SignInHandler handler, zak response) {
        ConnectionResult connectionResult = response.zaa();
        if (connectionResult.isSuccess()) {
            // checkNotNull throws if a successful response has no account-resolution part, before
            // any callback runs.
            zaaf resolveAccountResponse = Preconditions.checkNotNull(response.zab());
            ConnectionResult accountResult = resolveAccountResponse.zab();
            // A successful sign-in whose account could not be resolved still fails the client.
            if (!accountResult.isSuccess()) {
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + accountResult, new Exception());
                handler.callbacks.dispatchConnectionFailure(accountResult);
                // This path disconnects and returns early, so the shared disconnect below does not
                // run a second time.
                handler.signInClient.disconnect();
                return;
            }
            handler.callbacks.onSignInResponse(resolveAccountResponse.zaa(), handler.scopes);
        } else {
            handler.callbacks.dispatchConnectionFailure(connectionResult);
        }
        // Runs after either the success callback or the plain failure callback.
        handler.signInClient.disconnect();
    }
}
