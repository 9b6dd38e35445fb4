/*
 * Service-side implementation of the two revocation operations. Each first checks that the binder
 * caller is Google Play services and throws SecurityException otherwise. revokeAccess uses the
 * saved sign-in options when an account is stored, then revokes access or signs out through a
 * GoogleSignInClient. pMMp calls zbn.zba(context).zbb().
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.UidVerifier;

public final class RevocationServiceBinder extends RevocationServiceStub {
    /**
     * Used for the UID check, the Storage lookups and building the client.
     */
    public final Context context;

    public RevocationServiceBinder(Context context) {
        this.context = context;
    }

    /**
     * Binder.getCallingUid is meaningful only while an incoming binder call is being handled;
     * outside one it returns this process's own UID.
     */
    public final void checkCallingUid() {
        // Binder calls from any UID not accepted by this check are rejected before any work is
        // done.
        if (!UidVerifier.isGooglePlayServicesUid(this.context, Binder.getCallingUid())) {
            throw new SecurityException("Calling UID " + Binder.getCallingUid() + " is not Google Play services.");
        }
    }

    @Override
    public final void revokeAccess() {
        checkCallingUid();
        // With a stored account, its saved options are used; otherwise the default sign-in options
        // apply.
        Storage storage = Storage.getInstance(this.context);
        GoogleSignInAccount lastSignedInAccount = storage.getSavedDefaultGoogleSignInAccount();
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (lastSignedInAccount != null) {
            googleSignInOptions = storage.getSavedDefaultGoogleSignInOptions();
        }
        GoogleSignInClient client =
                GoogleSignIn.getClient(this.context, googleSignInOptions);
        // A stored account has its access revoked; without one the client signs out.
        if (lastSignedInAccount != null) {
            // Both client calls return tasks that are not awaited here, so revokeAccess returns
            // before the work finishes.
            client.revokeAccess();
        } else {
            client.signOut();
        }
    }

    @Override
    public final void pMMp() {
        checkCallingUid();
        zbn.zba(this.context).zbb();
    }
}
