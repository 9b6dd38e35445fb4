/*
 * Runs a sign-out through the sign-in client. When executed it asks the client's service to sign
 * out with the client's options, and a SignOutCallbacks holding this call later sets the call's
 * result from the service's answer.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class SignOutCall extends zbl {
    public SignOutCall(com.google.android.gms.common.api.GoogleApiClient client) {
        super(client);
    }

    /**
     * The client passed in must be a SignInClientImpl whose service is a SignInServiceProxy; any
     * other type fails the cast with a ClassCastException.
     */
    @Override
    public final void doExecute(com.google.android.gms.common.api.Api.AnyClient request) throws RemoteException {
        ((SignInServiceProxy) ((SignInClientImpl) request).getService()).signOut(new SignOutCallbacks(this), ((SignInClientImpl) request).getSignInOptions());
    }

    @Override
    public final com.google.android.gms.common.api.Result createFailedResult(Status status) {
        // A failure status is wrapped directly as the result.
        return status;
    }
}
