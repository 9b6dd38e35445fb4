package remotelookup;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteInterfaceProxy;

/**
 * Client side of the vendor lookup service ComponentProvider binds (AIDL style): three queries
 * that each take the caller's package name and return a token. Calls are numbered in declaration
 * order, as AIDL numbers them.
 */
public interface SignatureInterface extends IInterface {

    String query(String packageName) throws RemoteException;

    String lookup(String packageName) throws RemoteException;

    String resolve(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements SignatureInterface {

        private static final String DESCRIPTOR = "remotelookup.SignatureInterface";

        static final int TRANSACTION_QUERY = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_LOOKUP = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_RESOLVE = IBinder.FIRST_CALL_TRANSACTION + 2;

        /**
         * The local object when the binder lives in this process, else a proxy that forwards each
         * call over the binder; null for a null binder.
         */
        public static SignatureInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SignatureInterface) {
                return (SignatureInterface) local;
            }
            return new Proxy(binder);
        }

        private static final class Proxy extends RemoteInterfaceProxy implements SignatureInterface {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public String query(String packageName) throws RemoteException {
                return call(TRANSACTION_QUERY, packageName);
            }

            @Override
            public String lookup(String packageName) throws RemoteException {
                return call(TRANSACTION_LOOKUP, packageName);
            }

            @Override
            public String resolve(String packageName) throws RemoteException {
                return call(TRANSACTION_RESOLVE, packageName);
            }

            private String call(int code, String packageName) throws RemoteException {
                Parcel data = obtainRequestParcel();
                data.writeString(packageName);
                Parcel reply = transactAndReadReply(code, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
