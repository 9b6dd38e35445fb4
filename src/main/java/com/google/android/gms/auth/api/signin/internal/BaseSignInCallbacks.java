/*
 * Binder stub that unpacks the sign-in service's answers and passes them, by transaction code, to
 * three callback methods. Each case reads nullable parcelables in a fixed order, checks that
 * nothing is left unread, calls the method, and then writes an empty success reply.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Receiving end of the sign-in service's callbacks (ISignInCallbacks): a binder stub that reads
 * each answer and hands it to its method. Transaction 101 carries the account and status of a
 * sign-in, 102 the status of a sign-out (SignInServiceProxy.signOut) and 103 that of a
 * revoke-access (SignInServiceProxy.revokeAccess). Each method rejects its answer here; the
 * callbacks of one call override the one that call expects (SignOutCallbacks,
 * RevokeAccessCallbacks).
 */
public class BaseSignInCallbacks extends ipc.RemoteStub implements ISignInCallbacks {

    public BaseSignInCallbacks() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 101: {
                // The account is read before the status because the answer carries them in that
                // order.
                GoogleSignInAccount account = readParcelable(data, GoogleSignInAccount.CREATOR);
                Status status = readParcelable(data, Status.CREATOR);
                // The check runs before the callback, so a malformed answer throws without ever
                // reaching onSignInComplete.
                ensureConsumed(data);
                onSignInComplete(account, status);
                break;
            }
            case 102: {
                Status status = readParcelable(data, Status.CREATOR);
                ensureConsumed(data);
                onSignOutComplete(status);
                break;
            }
            case 103: {
                Status status = readParcelable(data, Status.CREATOR);
                ensureConsumed(data);
                onRevokeAccessComplete(status);
                break;
            }
            default:
                // An unknown code returns false and writes no reply.
                return false;
        }
        // Reached only after the callback returns normally; an exception it throws skips the
        // reply.
        reply.writeNoException();
        return true;
    }

    @Override
    public void onSignOutComplete(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignInComplete(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRevokeAccessComplete(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    /** A value is written as a presence flag (0 for null) followed by the object itself. */
    private static <T extends Parcelable> T readParcelable(Parcel data, Parcelable.Creator<T> creator) {
        // For example, a leading 0 yields null and consumes nothing more. Any other value hands
        // the rest of the object to the creator.
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    /** An answer with bytes left over was written by a different interface version. */
    private static void ensureConsumed(Parcel data) {
        // dataAvail counts the bytes from the current position to the end, so any value above 0
        // means the reads stopped early.
        int unread = data.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
