/*
 * Play services client for the credentials service: it names the ICredentialsService descriptor
 * and its start action, sends its options as service request extras, and turns the bound binder
 * into a DeviceInfo. The constructor starts from the supplied options, or the defaults when none
 * are given, and stamps them with a fresh session id from NonceGenerator, so each client instance
 * carries its own random id.
 */
package app.signin;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import authapi.AuthApi;

public final class CredentialsClient extends com.google.android.gms.common.internal.GmsClient {

  public final AuthApi.CredentialsOptions client;

  public CredentialsClient(
      Context context,
      Looper looper,
      com.google.android.gms.common.internal.ClientSettings settings,
      AuthApi.CredentialsOptions options,
      com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, 68, settings, connectionCallbacks, connectionFailedListener);
    AuthApi.CredentialsOptions.Builder builder =
        new AuthApi.CredentialsOptions.Builder(options == null ? AuthApi.CredentialsOptions.DEFAULT : options);
    // The session id is 16 random bytes as unpadded URL-safe base64, 22 characters, new for each
    // client.
    builder.setSessionId(NonceGenerator.generate());
    this.client = new AuthApi.CredentialsOptions(builder);
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.auth.api.credentials.service.START";
  }

  @Override
  public final int getMinApkVersion() {
    return 12800000;
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    return client.toBundle();
  }

  @Override
  public final DeviceInfo createServiceInterface(IBinder service) {
    if (service == null) {
      return null;
    }
    // A binder in this process returns its attached local object, which is reused; a remote binder
    // gets wrapped in a new DeviceInfo.
    IInterface localInterface =
        service.queryLocalInterface(
            "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
    return localInterface instanceof DeviceInfo
        ? (DeviceInfo) localInterface
        : new DeviceInfo(service);
  }
}
