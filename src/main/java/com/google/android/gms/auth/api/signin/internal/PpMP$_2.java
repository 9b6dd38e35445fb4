package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class PpMP$_2 extends qqMM_2 {
    public PpMP$_2(com.google.android.gms.common.api.qqMq_2 client) {
        super(client);
    }

    @Override
    public final void $Pq$(com.google.android.gms.common.api.M$qP_2.MP request) throws RemoteException {
        ((pqpMp_2) (($pPq$_2) request).$qMPP$()).pq$$(new $$MPp_2(this), (($pPq$_2) request).Mq$q());
    }

    @Override
    public final com.google.android.gms.common.api.PpMP$_2 $ppMMP(Status status) {
        // A failure status is wrapped directly as the result.
        return status;
    }
}
