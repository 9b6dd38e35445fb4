package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class $Pq$_2 extends zbl {
    public $Pq$_2(com.google.android.gms.common.api.GoogleApiClient client) {
        super(client);
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.Api.AnyClient request) throws RemoteException {
        ((pqpMp_2) (($pPq$_2) request).getService()).PpMP$(new p$Mp$_2(this), (($pPq$_2) request).Mq$q());
    }

    @Override
    public final com.google.android.gms.common.api.Result createFailedResult(Status status) {
        // The status itself serves as the failed result.
        return status;
    }
}
