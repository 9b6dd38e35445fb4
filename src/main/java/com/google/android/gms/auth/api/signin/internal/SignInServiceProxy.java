/*
 * Marshals sign-out and revoke-access requests into a binder transaction. Both public calls share
 * send, which writes the callback binder first and then the optional options, so the service side
 * must read them in that same order.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Caller end of the sign-in service (ISignInService), as SignInClientImpl hands it out: sends a
 * sign-out (transaction 102) or revoke-access (103) request with the options and the callbacks
 * (BaseSignInCallbacks) that receive the answer.
 */
public final class SignInServiceProxy extends ipc.RemoteInterfaceProxy {

    public SignInServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    /** Sign-out request; the answer arrives at the callbacks' onSignOutComplete. */
    public final void signOut(ISignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
        send(102, callbacks, options);
    }

    /** Revoke-access request; the answer arrives at the callbacks' onRevokeAccessComplete. */
    public final void revokeAccess(ISignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
        send(103, callbacks, options);
    }

    private void send(int code, ISignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // The callbacks travel as a live binder, so the service can call back into this process
        // after the transaction has returned.
        request.writeStrongBinder(callbacks.asBinder());
        // Options go as a presence flag followed by the parcelled object.
        if (options == null) {
            request.writeInt(0);
        } else {
            request.writeInt(1);
            options.writeToParcel(request, 0);
        }
        // No result is read from the reply, which is recycled at once; the outcome comes back only
        // through the callbacks binder written first.
        transactAndReadReply(code, request).recycle();
    }
}
