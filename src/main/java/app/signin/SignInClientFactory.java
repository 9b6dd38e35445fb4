/*
 * Builds the sign-in service client for the Play services Api machinery, turning the untyped
 * options argument into a SignInConfig.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import identity.SignInConfig;

public final class SignInClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
  @Override
  public final com.google.android.gms.common.api.Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings settings,
      Object args,
      ConnectionCallbacks callbacks,
      OnConnectionFailedListener listener) {
    // args must be a SignInConfig or null; any other type throws ClassCastException.
    SignInConfig options = (SignInConfig) args;
    return new SignInServiceClient(context, looper, options, settings, callbacks, listener);
  }
}
