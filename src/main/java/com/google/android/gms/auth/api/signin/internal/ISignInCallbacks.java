/*
 * Answers from the sign-in service for sign-in, sign-out and revoke-access requests.
 * BaseSignInCallbacks unpacks the binder transactions into these methods, and each subclass
 * implements the one its call expects.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Binder callback interface; each method carries a Status for the outcome.
 */
public interface ISignInCallbacks extends IInterface {
    void onSignOutComplete(Status status) throws RemoteException;

    void onSignInComplete(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException;

    void onRevokeAccessComplete(Status status) throws RemoteException;
}
