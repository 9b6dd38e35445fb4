package app.ipc.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceContract extends IInterface {
    boolean isEnabled() throws RemoteException;

    String getVersion() throws RemoteException;

    String getToken() throws RemoteException;

    String getIdentifier() throws RemoteException;

    abstract class ServiceStub extends Binder implements ServiceContract {
        static {
            decodeString("", 59);
        }

        public static ServiceContract asInterface(IBinder parcel) {
            if (parcel == null) {
                return null;
            }
            IInterface iin =  parcel.queryLocalInterface(decodeString("",
                    106));
            if (iin != null && iin instanceof ServiceContract) {
                return (ServiceContract) iin;
            }
            return new ServiceProxy(parcel);
        }

        public static ServiceContract getDefaultImpl() {
            return null;
        }

        // Hex-decodes the value, then unmasks it with a chained XOR.
        private static String decodeString(String value, int key) {
            try {
                int dataLength = value.length() / 2;
                char[] data = value.toCharArray();
                byte[] result = new byte[dataLength];
                for (int i = 0; i < dataLength; i++) {
                    result[i] = (byte) ("".indexOf(data[i << 1]) << 4 | "".indexOf(data[(i << 1) + 1]));
                }
                byte keyByte = (byte) (key ^ 0x5b);
                result[0] ^= 0x5e;
                for (int i = 1; i < dataLength; i++) {
                    result[i] = (byte) (result[i] ^ result[i - 1] ^ keyByte);
                }
                return new String(result, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public static final class ServiceProxy implements ServiceContract {
            public IBinder remote;

            // Hex-decodes the value, then unmasks it with a chained XOR.
            public static String decodeProxyString(String value, int key) {
                try {
                    int dataLength = value.length() / 2;
                    char[] data = value.toCharArray();
                    byte[] result = new byte[dataLength];
                    for (int i = 0; i < dataLength; i++) {
                        result[i] = (byte) ("".indexOf(data[i << 1]) << 4 | "".indexOf(data[(i << 1) + 1]));
                    }
                    byte keyByte = (byte) (key ^ 0x38);
                    result[0] ^= 0x3d;
                    for (int i = 1; i < dataLength; i++) {
                        result[i] = (byte) (result[i] ^ result[i - 1] ^ keyByte);
                    }
                    return new String(result, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            public ServiceProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel send = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    send.writeInterfaceToken(decodeProxyString("",
                            108));
                    if (!remote.transact(1, send, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().isEnabled();
                    }
                    reply.readException();
                    return 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    send.recycle();
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel send = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    send.writeInterfaceToken(decodeProxyString("",
                            85));
                    if (!remote.transact(4, send, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    send.recycle();
                }
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel send = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    send.writeInterfaceToken(decodeProxyString("",
                            98));
                    if (!remote.transact(5, send, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getToken();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    send.recycle();
                }
            }

            @Override
            public final String getIdentifier() throws RemoteException {
                Parcel send = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    send.writeInterfaceToken(decodeProxyString("",
                            65));
                    if (!remote.transact(3, send, reply, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().getIdentifier();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    send.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
