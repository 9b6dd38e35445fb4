package app.ipc.identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Client interface for com.google.android.gms.ads.identifier.internal.IAdvertisingIdService.
 */
public interface AdvertisingIdService extends IInterface {

    @SuppressWarnings("unused")
    String getAdvertisingId() throws RemoteException;

    @SuppressWarnings("unused")
    boolean exchangeFlag(boolean limitTracking) throws RemoteException;
}
