/*
 * Forwards the sign-out status from the service to the waiting SignOutCall, where it becomes that
 * call's result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class SignOutCallbacks extends BaseSignInCallbacks {
    public final SignOutCall call;

    public SignOutCallbacks(SignOutCall call) {
        // Keeps the call that receives the status delivered through onSignOutComplete.
        this.call = call;
    }

    @Override
    public final void onSignOutComplete(Status status) throws RemoteException {
        this.call.setResult(status);
    }
}
