/*
 * GmsClient for the sign-in service. The constructor builds the effective GoogleSignInOptions from
 * the caller's options, or empty ones, plus a fresh log session id and every requested scope. It
 * keeps them for calls such as RevokeAccessCall to send. The other overrides tell the base client
 * which action to bind, which descriptor to expect and how to wrap the returned binder.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public final class SignInClientImpl extends com.google.android.gms.common.internal.GmsClient {
    /**
     * Built once in the constructor and never changed afterwards; getSignInOptions returns it.
     */
    public final GoogleSignInOptions signInOptions;

    public SignInClientImpl(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings,
            GoogleSignInOptions googleSignInOptions, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener) {
        // 91 is passed to the base client with the other connection settings.
        super(context, looper, 91, clientSettings, callbacks, listener);
        // A null googleSignInOptions starts from an empty builder instead of throwing.
        GoogleSignInOptions.Builder builder = googleSignInOptions != null
                ? new GoogleSignInOptions.Builder(googleSignInOptions) : new GoogleSignInOptions.Builder();
        // Each client instance gets its own session id from NonceGenerator.
        builder.setLogSessionId(app.signin.NonceGenerator.generate());
        // Every scope from the client settings is added to the options on top of what the caller
        // passed.
        if (!clientSettings.getAllRequestedScopes().isEmpty()) {
            for (Scope scope : clientSettings.getAllRequestedScopes()) {
                builder.requestScopes(scope);
            }
        }
        this.signInOptions = builder.build();
    }

    @Override
    public final int getMinApkVersion() {
        // Fixed value returned to the base client; changing it alters what the base class
        // receives.
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // A binder in the same process returns its local interface; a remote one gets wrapped in a
        // proxy.
        return queryLocalInterface instanceof SignInServiceProxy ? (SignInServiceProxy) queryLocalInterface : new SignInServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        // Matches the descriptor queried in createServiceInterface; both use the same literal.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    public final GoogleSignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @Override
    public final String getStartServiceAction() {
        // The intent action the base client uses to bind the service.
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
