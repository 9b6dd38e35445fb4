package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.qqMq_2;

import gmsapi.ConnectionCallbacks;
import gmsapi.ConnectionFailureListener;
import identity.SignInConfig;

/**
 * Builds a SignInServiceClient from a SignInConfig.
 */
public final class SignInClientFactory extends com.google.android.gms.common.api.M$qP_2.qP {
  @Override
  public final com.google.android.gms.common.api.M$qP_2.PqPqq_2 M$qP(
      Context context,
      Looper looper,
      qqMq_2 settings,
      Object args,
      ConnectionCallbacks callbacks,
      ConnectionFailureListener listener) {
    // The args object must be a SignInConfig, or this cast throws.
    SignInConfig options = (SignInConfig) args;
    return new SignInServiceClient(context, looper, options, settings, callbacks, listener);
  }
}
