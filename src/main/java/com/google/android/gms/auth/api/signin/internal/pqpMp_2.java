package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Caller end of the sign-in service (ISignInService), as $pPq$_2 hands it out: sends a sign-out
 * (transaction 102) or revoke-access (103) request with the options and the callbacks
 * (qPqq_2) that receive the answer.
 */
public final class pqpMp_2 extends ipc.RemoteInterfaceProxy {

    public pqpMp_2(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    /** Sign-out request; the answer arrives at the callbacks' MP$p$. */
    public final void pq$$(M$q$_2 callbacks, GoogleSignInOptions options) throws RemoteException {
        send(102, callbacks, options);
    }

    /** Revoke-access request; the answer arrives at the callbacks' MPpM. */
    public final void PpMP$(M$q$_2 callbacks, GoogleSignInOptions options) throws RemoteException {
        send(103, callbacks, options);
    }

    private void send(int code, M$q$_2 callbacks, GoogleSignInOptions options) throws RemoteException {
        Parcel request = obtainRequestParcel();
        request.writeStrongBinder(callbacks.asBinder());
        // Options go as a presence flag followed by the parcelled object.
        if (options == null) {
            request.writeInt(0);
        } else {
            request.writeInt(1);
            options.writeToParcel(request, 0);
        }
        transactAndReadReply(code, request).recycle();
    }
}
