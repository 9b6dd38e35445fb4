package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    String requestName(String name) throws RemoteException;

    String requestToken(String token) throws RemoteException;

    String requestId(String id) throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {
        static {
            decodeString("", 16);
        }

        private static String decodeString(String input, int key) {
            try {
                int byteLength = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] bytes = new byte[byteLength];
                for (int i = 0; i < byteLength; i++) {
                    int high = "".indexOf(chars[i << 1]) << 4;
                    int low = "".indexOf(chars[(i << 1) + 1]);
                    int index = high | low;
                    bytes[i] = (byte) index;
                }
                int seed = 47 ^ key;
                bytes[0] = (byte) (25 ^ bytes[0]);
                // each byte is chained with the previous decoded byte
                for (int i = 1; i < byteLength; i++) {
                    bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ seed);
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static RemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;

            }
            IInterface localInterface = obj.queryLocalInterface(decodeString("",
                    32));
            if (localInterface != null && localInterface instanceof RemoteService) {
                return (RemoteService) localInterface;
            }
            return new Proxy(obj);
        }

        public static final class Proxy implements RemoteService {


            public static String decodeString(String input, int key) {
                try {
                    int byteLength = input.length() / 2;
                    char[] chars = input.toCharArray();
                    byte[] bytes = new byte[byteLength];
                    for (int i = 0; i < byteLength; i++) {
                        int high = "".indexOf(chars[i << 1]) << 4;
                        int low = "".indexOf(chars[(i << 1) + 1]);
                        int index = high | low;
                        bytes[i] = (byte) index;
                    }
                    int seed = 121 ^ key;

                    bytes[0] = (byte) (113 ^ bytes[0]);
                    for (int i = 1; i < byteLength; i++) {
                        bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ seed);
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String requestName(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("",
                            35));
                    data.writeString(name);
                    if (!this.remote.transact(3, data, reply, 0) && RemoteService.Stub.getDefaultImpl() != null) {
                        return RemoteService.Stub.getDefaultImpl().requestName(name);
                    }
                    reply.readException();
                    String result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String requestToken(String token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("",
                            105));
                    data.writeString(token);
                    if (!this.remote.transact(4, data, reply, 0) && RemoteService.Stub.getDefaultImpl() != null) {
                        return RemoteService.Stub.getDefaultImpl().requestToken(token);
                    }
                    reply.readException();
                    String result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String requestId(String id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("",
                            116));
                    data.writeString(id);
                    if (!this.remote.transact(2, data, reply, 0) && RemoteService.Stub.getDefaultImpl() != null) {
                        return RemoteService.Stub.getDefaultImpl().requestId(id);
                    }
                    reply.readException();
                    String result = reply.readString();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static RemoteService getDefaultImpl() {
            return null;
        }

    }
}
