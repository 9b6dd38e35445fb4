/*
 * Connects to the identity sign-in service through GmsClient. It supplies the ISignInService
 * descriptor, start action, minimum service version and feature list, sends an empty extras Bundle
 * with the service request, and turns the returned binder into a SignInServiceProxy on which calls
 * such as getPhoneNumberHintIntent are made. Dynamic lookup and client telemetry are both switched
 * on.
 */
package app.signin;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import identity.SignInConfig;

public final class SignInServiceClient extends com.google.android.gms.common.internal.GmsClient {
  /**
   * Starts empty and is returned as is from getGetServiceRequestExtraArgs.
   */
  public final Bundle extras = new Bundle();

  public SignInServiceClient(
      Context context,
      Looper looper,
      SignInConfig options,
      com.google.android.gms.common.internal.ClientSettings settings,
      ConnectionCallbacks callbacks,
      OnConnectionFailedListener listener) {
    super(context, looper, /* serviceId= */ 212, settings, callbacks, listener);
  }

  @NonNull
  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.auth.api.identity.internal.ISignInService";
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    return extras;
  }

  @Override
  public final Feature[] getApiFeatures() {
    // The declared features are the shared MoneyFormatter.FEATURES array, so changes there affect
    // this client too.
    return MoneyFormatter.FEATURES;
  }

  @Override
  public final boolean getUseDynamicLookup() {
    return true;
  }

  @Override
  public final SignInServiceProxy createServiceInterface(IBinder service) {
    if (service == null) {
      return null;
    }
    // A null binder yields null; an in-process binder returns its attached proxy, and any other
    // binder is wrapped in a new SignInServiceProxy.
    IInterface localInterface = service.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
    return localInterface instanceof SignInServiceProxy ? (SignInServiceProxy) localInterface : new SignInServiceProxy(service);
  }
  @Override
  public final int getMinApkVersion() {
    return 17895000;
  }

  @Override
  public final boolean usesClientTelemetry() {
    return true;
  }

  @NonNull
  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.auth.api.identity.service.signin.START";
  }
}
