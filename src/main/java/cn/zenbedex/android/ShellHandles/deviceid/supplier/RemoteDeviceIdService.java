package cn.zenbedex.android.ShellHandles.deviceid.supplier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteInterfaceProxy;

/**
 * Client side of the vendor device-id service that AidlIdSupplier binds (AIDL style): whether the
 * service supports the ids, and ids A and C. Calls are numbered in declaration order, as AIDL
 * numbers them.
 */
public final class RemoteDeviceIdService {

    private RemoteDeviceIdService() {}

    public interface DeviceIdProvider extends IInterface {

        boolean isSupported() throws RemoteException;

        String getIdA() throws RemoteException;

        String getIdC() throws RemoteException;

        abstract class Stub extends Binder implements DeviceIdProvider {

            private static final String DESCRIPTOR =
                    "cn.zenbedex.android.ShellHandles.deviceid.supplier.RemoteDeviceIdService$DeviceIdProvider";

            static final int TRANSACTION_IS_SUPPORTED = IBinder.FIRST_CALL_TRANSACTION;
            static final int TRANSACTION_GET_ID_A = IBinder.FIRST_CALL_TRANSACTION + 1;
            static final int TRANSACTION_GET_ID_C = IBinder.FIRST_CALL_TRANSACTION + 2;

            /**
             * The local object when the binder lives in this process, else a proxy that forwards
             * each call over the binder; null for a null binder.
             */
            public static DeviceIdProvider asInterface(IBinder binder) {
                if (binder == null) {
                    return null;
                }
                IInterface local = binder.queryLocalInterface(DESCRIPTOR);
                if (local instanceof DeviceIdProvider) {
                    return (DeviceIdProvider) local;
                }
                return new Proxy(binder);
            }

            private static final class Proxy extends RemoteInterfaceProxy implements DeviceIdProvider {

                Proxy(IBinder remote) {
                    super(remote, DESCRIPTOR);
                }

                @Override
                public boolean isSupported() throws RemoteException {
                    Parcel reply = transactAndReadReply(TRANSACTION_IS_SUPPORTED, obtainRequestParcel());
                    try {
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                    }
                }

                @Override
                public String getIdA() throws RemoteException {
                    return readString(TRANSACTION_GET_ID_A);
                }

                @Override
                public String getIdC() throws RemoteException {
                    return readString(TRANSACTION_GET_ID_C);
                }

                private String readString(int code) throws RemoteException {
                    Parcel reply = transactAndReadReply(code, obtainRequestParcel());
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
