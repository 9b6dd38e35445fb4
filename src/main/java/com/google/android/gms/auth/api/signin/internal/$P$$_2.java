package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class $P$$_2 extends P$qqq_2 {
    public final Context M$qP;

    public $P$$_2(Context context) {
        this.M$qP = context;
    }

    public final void $$MPp() {
        // Binder calls from any UID not accepted by this check are rejected before any work is
        // done.
        if (!qMpqp.MMqp_2.M$qP(this.M$qP, Binder.getCallingUid())) {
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
        Pp$MP_2 storage = Pp$MP_2.Pp$MP(this.M$qP);
        GoogleSignInAccount lastSignedInAccount = storage.$ppMMP();
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (lastSignedInAccount != null) {
            googleSignInOptions = storage.qPqq();
        }
        com.google.android.gms.auth.api.signin.$ppMMP_2 client =
                com.google.android.gms.auth.api.signin.M$qP_2.M$qP(this.M$qP, googleSignInOptions);
        // A stored account selects $P$$, and the absence of one selects MqqM.
        if (lastSignedInAccount != null) {
            client.$P$$();
        } else {
            client.MqqM();
        }
    }

    @Override
    public final void pMMp() {
        $$MPp();
        pMMp_2.M$qP(this.M$qP).Pp$MP();
    }
}
