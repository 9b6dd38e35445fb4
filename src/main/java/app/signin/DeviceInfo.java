/*
 * Wraps a bound service's binder for the credentials service, passing ServiceProxy the binder
 * together with that interface's descriptor name.
 */
package app.signin;

import android.os.IBinder;

/**
 * Proxy of the credentials service ({@code ICredentialsService}): the interface the credentials
 * client talks to once the service is bound.
 */
public final class DeviceInfo extends ServiceProxy {
  public DeviceInfo(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
  }
}
