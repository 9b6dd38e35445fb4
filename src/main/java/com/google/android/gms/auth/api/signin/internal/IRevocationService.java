/*
 * Binder interface of two remote operations that take no arguments and return nothing, implemented
 * by RevocationServiceBinder through RevocationServiceStub.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRevocationService extends IInterface {
    /**
     * Two remote operations; transaction codes 2 and 1 map to them in RevocationServiceStub.
     */
    void pMMp() throws RemoteException;

    void revokeAccess() throws RemoteException;
}
