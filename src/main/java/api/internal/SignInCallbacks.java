/*
 * Callback contract for the outcomes a client waiting on sign-in can receive: an account accessor
 * with its scopes, a failed ConnectionResult, or a suspension cause.
 */
package api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * What SignInHandler reports to a client waiting for sign-in: the account accessor and scopes on
 * success, the failure otherwise, or a suspended connection.
 */
public interface SignInCallbacks {
    void onSignInResponse(IAccountAccessor response, Set scopes);

    void dispatchConnectionFailure(ConnectionResult connectionResult);

    void onConnectionSuspended(int cause);
}
