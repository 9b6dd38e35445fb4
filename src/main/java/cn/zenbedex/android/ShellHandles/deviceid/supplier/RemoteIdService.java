package cn.zenbedex.android.ShellHandles.deviceid.supplier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteInterfaceProxy;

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

            private static final class Proxy extends RemoteInterfaceProxy implements IdProvider {

                Proxy(IBinder remote) {
                    super(remote, DESCRIPTOR);
                }

                @Override
                public String getId() throws RemoteException {
                    Parcel reply = transactAndReadReply(TRANSACTION_GET_ID, obtainRequestParcel());
                    try {
                        return reply.readString();
                    } finally {
                        reply.recycle();
                    }
                }
            }
        }
    }
}
