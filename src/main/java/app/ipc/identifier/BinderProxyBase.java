package app.ipc.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * General binder proxy/stub class.
 */
public class BinderProxyBase implements IInterface {

    public final String descriptor;
    public final IBinder remote;

    // The given descriptor is ignored; the advertising id service descriptor is always used.
    @SuppressWarnings("SameParameterValue")
    public BinderProxyBase(IBinder remote, String interfaceDescriptor) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public final Parcel transactAndRead(int flag, Parcel request) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            this.remote.transact(flag, request, data, 0);
            data.readException();
        } catch (RuntimeException e) {
            data.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return data;
    }
}
