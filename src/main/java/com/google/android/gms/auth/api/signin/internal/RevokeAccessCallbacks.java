/*
 * Carries the service's revoke-access answer back to the waiting RevokeAccessCall; any other
 * answer still throws from the base class.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Sign-in service callbacks of the revoke-access call RevokeAccessCall: the service's
 * revoke-access answer (onRevokeAccessComplete) ends that call with the status it carries.
 */
public final class RevokeAccessCallbacks extends BaseSignInCallbacks {
    public final RevokeAccessCall call;

    public RevokeAccessCallbacks(RevokeAccessCall call) {
        this.call = call;
    }

    @Override
    public final void onRevokeAccessComplete(Status status) throws RemoteException {
        // A failed status also completes the call here, and callers read success from the status
        // itself.
        this.call.setResult(status);
    }
}
