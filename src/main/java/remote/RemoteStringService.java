/*
 * Defines a Binder IPC contract of three calls that each return a string. Stub.asInterface hands
 * back the in-process implementation when the binder has one, and otherwise wraps the binder in a
 * Proxy. The Proxy writes a descriptor token and any argument into a request Parcel, then sends it
 * under a fixed transaction code. It then reads a reply that carries either an exception or a
 * string. Descriptor tokens are built at run time by the decodeString helpers.
 */
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringService extends IInterface {
    abstract class Stub extends Binder implements RemoteStringService {
        static {
            decodeString("",
                    92);
        }

        /**
         * Every two input characters become one byte: the first character's index in an alphabet
         * gives the high nibble and the second's gives the low nibble. The first byte is XORed
         * with a constant, and each later byte is XORed with the previous output byte and with key
         * b, so each output depends on all earlier ones. With i = 92, b = 92 ^ 0xa = 86.
         */
        private static String decodeString(String s, int i) {
            try {
                int i1 = s.length() / 2;
                char[] cs = s.toCharArray();
                byte[] bs = new byte[i1];
                for (int i2 = 0; i2 < i1; i2++) {
                    int i3 = i2 << 1;
                    int i4 = "".indexOf(cs[i3]) << 4;
                    bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
                }
                byte b = (byte) (i ^ 0xa);
                byte b1 = (byte) (bs[0] ^ 0x16);
                bs[0] = b1;
                for (int i2 = 1; i2 < i1; i2++) {
                    b1 = (byte) (b1 ^ bs[i2] ^ b);
                    bs[i2] = b1;
                }
                return new String(bs, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        // No default implementation is installed; calls fall through to the remote reply.
        public static RemoteStringService getDefaultImpl() {
            return null;
        }

        public static RemoteStringService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process.
            // The instanceof check ensures the local path is taken only for a matching
            // implementation; anything else goes through the Proxy.
            IInterface ii = binder.queryLocalInterface(decodeString("",
                    126));
            if (ii != null && ii instanceof RemoteStringService) {
                return (RemoteStringService) ii;
            }
            return new Proxy(binder);
        }

        public static final class Proxy implements RemoteStringService {
            public IBinder remote;

            public static String decodeString(String s, int i) {
                try {
                    int i1 = s.length() / 2;
                    char[] cs = s.toCharArray();
                    byte[] bs = new byte[i1];
                    for (int i2 = 0; i2 < i1; i2++) {
                        int i3 = i2 << 1;
                        int i4 = "".indexOf(cs[i3]) << 4;
                        bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
                    }
                    // The constants here differ from those in Stub's helper, so the two helpers
                    // give different output for the same input and key.
                    byte b = (byte) (i ^ 0x7c);
                    byte b1 = (byte) (bs[0] ^ 0x58);
                    bs[0] = b1;
                    for (int i2 = 1; i2 < i1; i2++) {
                        b1 = (byte) (b1 ^ bs[i2] ^ b);
                        bs[i2] = b1;
                    }
                    return new String(bs, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String status() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(decodeString("",
                            15));
                    // Codes 1, 2 and 3 identify status, transform and resolve. The receiving side
                    // must dispatch on the same numbers, so renumbering any of them silently
                    // routes calls to the wrong method.
                    if (!this.remote.transact(1, parcel, parcel1, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().status();
                    }
                    // readException rethrows any exception the remote side wrote into the reply,
                    // and it must run before the result string is read.
                    parcel1.readException();
                    return parcel1.readString();
                } finally {
                    // Both parcels go back to the pool in finally, so they are released even when
                    // transact or readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final String resolve(String s) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(decodeString("",
                            69));
                    // The argument is written after the token, and the receiver must read fields
                    // in this same order.
                    parcel.writeString(s);
                    if (!this.remote.transact(3, parcel, parcel1, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resolve(s);
                    }
                    parcel1.readException();
                    return parcel1.readString();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final String transform(String s) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(decodeString("",
                            20));
                    parcel.writeString(s);
                    if (!this.remote.transact(2, parcel, parcel1, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().transform(s);
                    }
                    parcel1.readException();
                    return parcel1.readString();
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
        }
    }

    /**
     * Each call blocks until the remote reply arrives. A failed transaction surfaces as
     * RemoteException.
     */
    String status() throws RemoteException;

    String resolve(String input) throws RemoteException;

    String transform(String input) throws RemoteException;
}
