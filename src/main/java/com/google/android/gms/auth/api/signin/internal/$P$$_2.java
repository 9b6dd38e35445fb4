package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.UidVerifier;

public final class $P$$_2 extends P$qqq_2 {
    public final Context M$qP;

    public $P$$_2(Context context) {
        this.M$qP = context;
    }

    public final void $$MPp() {
        // Binder calls from any UID not accepted by this check are rejected before any work is
        // done.
        if (!UidVerifier.isGooglePlayServicesUid(this.M$qP, Binder.getCallingUid())) {
            int callingUid = Binder.getCallingUid();
            // Initial capacity 52 fits the fixed text plus a typical UID.
            StringBuilder stringBuilder = new StringBuilder(52);
            stringBuilder.append("Calling UID ");
            stringBuilder.append(callingUid);
            stringBuilder.append(" is not Google Play services.");
            throw new SecurityException(stringBuilder.toString());
        }
    }

    @Override
    public final void $qMPP$() {
        $$MPp();
        // With a stored account, its saved options are used; otherwise the default sign-in options
        // apply.
        Storage storage = Storage.getInstance(this.M$qP);
        GoogleSignInAccount lastSignedInAccount = storage.getSavedDefaultGoogleSignInAccount();
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (lastSignedInAccount != null) {
            googleSignInOptions = storage.getSavedDefaultGoogleSignInOptions();
        }
        GoogleSignInClient client =
                GoogleSignIn.getClient(this.M$qP, googleSignInOptions);
        // A stored account selects $P$$, and the absence of one selects MqqM.
        if (lastSignedInAccount != null) {
            client.revokeAccess();
        } else {
            client.signOut();
        }
    }

    @Override
    public final void pMMp() {
        $$MPp();
        zbn.zba(this.M$qP).zbb();
    }
}
