package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Sign-in service callbacks of the revoke-access call $Pq$_2: the service's revoke-access answer
 * (MPpM) ends that call with the status it carries.
 */
public final class p$Mp$_2 extends qPqq_2 {
    public final $Pq$_2 M$qP;

    public p$Mp$_2($Pq$_2 call) {
        this.M$qP = call;
    }

    @Override
    public final void MPpM(Status status) throws RemoteException {
        this.M$qP.setResult(status);
    }
}
