package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MMqp_2 extends IInterface {
    /**
     * Two remote operations; transaction codes 2 and 1 map to them in P$qqq_2.
     */
    void pMMp() throws RemoteException;

    void $qMPP$() throws RemoteException;
}
