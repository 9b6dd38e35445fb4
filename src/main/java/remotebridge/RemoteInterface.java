package remotebridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteInterfaceProxy;

/**
 * Client side of the vendor bridge service RemoteInterfaceProvider binds (AIDL style): whether
 * the service can answer, two tokens for the caller's package, and the signature token. Calls are
 * numbered in declaration order, as AIDL numbers them.
 */
public interface RemoteInterface extends IInterface {

    boolean check() throws RemoteException;

    String transform(String packageName) throws RemoteException;

    String resolve(String packageName) throws RemoteException;

    String getSignature() throws RemoteException;

    abstract class Stub extends Binder implements RemoteInterface {

        private static final String DESCRIPTOR = "remotebridge.RemoteInterface";

        static final int TRANSACTION_CHECK = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_TRANSFORM = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_RESOLVE = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_GET_SIGNATURE = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * The local object when the binder lives in this process, else a proxy that forwards each
         * call over the binder; null for a null binder.
         */
        public static RemoteInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteInterface) {
                return (RemoteInterface) local;
            }
            return new Proxy(binder);
        }

        private static final class Proxy extends RemoteInterfaceProxy implements RemoteInterface {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public boolean check() throws RemoteException {
                Parcel reply = transactAndReadReply(TRANSACTION_CHECK, obtainRequestParcel());
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String transform(String packageName) throws RemoteException {
                return call(TRANSACTION_TRANSFORM, packageName, true);
            }

            @Override
            public String resolve(String packageName) throws RemoteException {
                return call(TRANSACTION_RESOLVE, packageName, true);
            }

            @Override
            public String getSignature() throws RemoteException {
                return call(TRANSACTION_GET_SIGNATURE, null, false);
            }

            private String call(int code, String argument, boolean withArgument) throws RemoteException {
                Parcel data = obtainRequestParcel();
                if (withArgument) {
                    data.writeString(argument);
                }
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
