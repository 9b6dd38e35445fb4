package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class $$MPp_2 extends qPqq_2 {
    public final PpMP$_2 M$qP;

    public $$MPp_2(PpMP$_2 call) {
        // Keeps the call whose PqPqq receives the status delivered through MP$p$.
        this.M$qP = call;
    }

    @Override
    public final void MP$p$(Status status) throws RemoteException {
        this.M$qP.setResult(status);
    }
}
