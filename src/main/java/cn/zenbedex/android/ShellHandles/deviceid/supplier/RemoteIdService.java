package cn.zenbedex.android.ShellHandles.deviceid.supplier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the vendor id service that ServiceIdSupplier binds (AIDL style): one call that
 * returns the id.
 */
public final class RemoteIdService {

    private RemoteIdService() {}

    public interface IdProvider extends IInterface {

        String getId() throws RemoteException;

        abstract class Stub extends Binder implements IdProvider {

            private static final String DESCRIPTOR =
                    "cn.zenbedex.android.ShellHandles.deviceid.supplier.RemoteIdService$IdProvider";

            static final int TRANSACTION_GET_ID = IBinder.FIRST_CALL_TRANSACTION;

            /**
             * The local object when the binder lives in this process, else a proxy that forwards
             * the call over the binder; null for a null binder.
             */
            public static IdProvider asInterface(IBinder binder) {
                if (binder == null) {
                    return null;
                }
                IInterface local = binder.queryLocalInterface(DESCRIPTOR);
                if (local instanceof IdProvider) {
                    return (IdProvider) local;
                }
                return new Proxy(binder);
            }

            private static final class Proxy implements IdProvider {
                private final IBinder remote;

                Proxy(IBinder remote) {
                    this.remote = remote;
                }

                @Override
                public IBinder asBinder() {
                    return remote;
                }

                @Override
                public String getId() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(TRANSACTION_GET_ID, data, reply, 0);
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        }
    }
}
