package app.ipc.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxyBase implements AdvertisingIdService {

    public AdvertisingIdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        String value;
        Parcel parcel = obtainRequest();
        parcel = transactAndRead(1, parcel);
        value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final boolean exchangeFlag(boolean limitTracking) throws RemoteException {
        boolean enabled;
        Parcel data = obtainRequest();
        ParcelUtils.writeBoolean(data, true);
        data = transactAndRead(2, data);
        enabled = ParcelUtils.readBoolean(data);
        data.recycle();
        return enabled;
    }
}
