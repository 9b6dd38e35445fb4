/*
 * A pending API call that asks the sign-in service to revoke access, using the options of the
 * connected SignInClientImpl. It completes through RevokeAccessCallbacks.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RevokeAccessCall extends zbl {
    public RevokeAccessCall(com.google.android.gms.common.api.GoogleApiClient client) {
        super(client);
    }

    /**
     * The client is cast to SignInClientImpl, so this call works only with that client type; any
     * other type throws ClassCastException.
     */
    @Override
    public final void doExecute(com.google.android.gms.common.api.Api.AnyClient request) throws RemoteException {
        ((SignInServiceProxy) ((SignInClientImpl) request).getService()).revokeAccess(new RevokeAccessCallbacks(this), ((SignInClientImpl) request).getSignInOptions());
    }

    @Override
    public final com.google.android.gms.common.api.Result createFailedResult(Status status) {
        // The status itself serves as the failed result.
        return status;
    }
}
