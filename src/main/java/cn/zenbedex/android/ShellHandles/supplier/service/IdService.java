package cn.zenbedex.android.ShellHandles.supplier.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteInterfaceProxy;

/**
 * Client side of the id service that ServiceIdProvider binds (AIDL style): one call that returns
 * the id of the given type for the calling package and its signature digest.
 */
public interface IdService extends IInterface {

    String getId(String packageName, String signatureHash, String type) throws RemoteException;

    abstract class Stub extends Binder implements IdService {

        private static final String DESCRIPTOR = "cn.zenbedex.android.ShellHandles.supplier.service.IdService";

        static final int TRANSACTION_GET_ID = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * The local object when the binder lives in this process, else a Proxy that forwards the
         * call over the binder; null for a null binder.
         */
        public static IdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IdService) {
                return (IdService) local;
            }
            return new Proxy(binder);
        }
    }

    final class Proxy extends RemoteInterfaceProxy implements IdService {

        Proxy(IBinder remote) {
            super(remote, Stub.DESCRIPTOR);
        }

        @Override
        public String getId(String packageName, String signatureHash, String type) throws RemoteException {
            Parcel data = obtainRequestParcel();
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(type);
            Parcel reply = transactAndReadReply(Stub.TRANSACTION_GET_ID, data);
            try {
                return reply.readString();
            } finally {
                reply.recycle();
            }
        }
    }
}
