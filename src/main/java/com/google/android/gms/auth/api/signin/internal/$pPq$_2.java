package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public final class $pPq$_2 extends com.google.android.gms.common.internal.PqPqq_2 {
    public final GoogleSignInOptions $q$Pq;

    public $pPq$_2(Context context, Looper looper, com.google.android.gms.common.internal.qqMq_2 clientSettings,
            GoogleSignInOptions googleSignInOptions, com.google.android.gms.common.api.qqMq_2.qP callbacks,
            com.google.android.gms.common.api.qqMq_2.MP listener) {
        // 91 is passed to the base client with the other connection settings.
        super(context, looper, 91, clientSettings, callbacks, listener);
        GoogleSignInOptions.qP builder = googleSignInOptions != null
                ? new GoogleSignInOptions.qP(googleSignInOptions) : new GoogleSignInOptions.qP();
        builder.qqMq(Pqq$.$Pq$_2.M$qP());
        // Every scope from the client settings is added to the options on top of what the caller
        // passed.
        if (!clientSettings.qPqq().isEmpty()) {
            for (Scope scope : clientSettings.qPqq()) {
                builder.qPqq(scope);
            }
        }
        this.$q$Pq = builder.M$qP();
    }

    @Override
    public final int PpMP$() {
        // Fixed value returned to the base client; changing it alters what the base class
        // receives.
        return 12451000;
    }

    @Override
    public final IInterface P$qqq(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // A binder in the same process returns its local interface; a remote one gets wrapped in a
        // proxy.
        return queryLocalInterface instanceof pqpMp_2 ? (pqpMp_2) queryLocalInterface : new pqpMp_2(iBinder);
    }

    @Override
    public final String $PMq() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    public final GoogleSignInOptions Mq$q() {
        return this.$q$Pq;
    }

    @Override
    public final String qqqP() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
