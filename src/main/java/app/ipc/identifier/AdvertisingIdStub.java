package app.ipc.identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderStubBase implements AdvertisingIdService {

    /**
     * @param binder The raw IBinder instance.
     * @return An AdvertisingIdService wrapper instance. If the service is running locally, it would
     * return a strong type instance. Otherwise it would return a proxy.
     */
    public static AdvertisingIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(
                "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return local instanceof AdvertisingIdService
                ? (AdvertisingIdService) local
                : new AdvertisingIdProxy(binder);
    }
}
