/*
 * Sends incoming IRevocationService transactions to its two abstract methods, which subclasses
 * such as RevocationServiceBinder supply.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RevocationServiceStub extends ipc.RemoteStub implements IRevocationService {
    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 runs revokeAccess and code 2 runs pMMp; nothing is read from data or written to
        // reply.
        // Unknown codes return false so the base class can handle them.
        switch (code) {
            case 1:
                // Any exception from revokeAccess, such as the SecurityException of the UID check,
                // propagates out of handleTransaction.
                revokeAccess();
                return true;
            case 2:
                pMMp();
                return true;
            default:
                return false;
        }
    }
}
