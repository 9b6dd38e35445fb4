/*
 * Server side of a Binder interface: the constructor registers the stub under its descriptor, and
 * onTransact routes each incoming call. Codes above LAST_CALL_TRANSACTION go to Binder's own
 * handling first. User codes must carry the matching interface token before they reach
 * handleTransaction, which subclasses override and which returns false by default.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface
{

    public RemoteStub(String descriptor)
    {
        attachInterface(this, descriptor);
    }

    public boolean handleTransaction(int what, Parcel request, Parcel reply, int flags) throws RemoteException
    {
        return false;
    }

    public final IBinder asBinder()
    {
        return this;
    }

    public final boolean onTransact(int what, Parcel request, Parcel reply, int flags) throws RemoteException
    {
        // System transactions go to Binder first; user transactions must carry our interface token
        if (what > LAST_CALL_TRANSACTION) {
            if (super.onTransact(what, request, reply, flags)) {
                return true;
            }
        } else {
            request.enforceInterface(this.getInterfaceDescriptor());
        }

        return handleTransaction(what, request, reply, flags);
    }

}
