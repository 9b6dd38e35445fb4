package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Binder callback interface; each method carries a Status for the outcome.
 */
public interface M$q$_2 extends IInterface {
    void MP$p$(Status status) throws RemoteException;

    void Mp$$p$(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;

    void MPpM(Status status) throws RemoteException;
}
