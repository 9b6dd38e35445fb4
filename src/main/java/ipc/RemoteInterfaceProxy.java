/*
 * Client side of a Binder interface: callers get a request parcel already stamped with the
 * interface token, write their arguments, then pass it to transactAndReadReply, which sends it to
 * the remote binder and returns the reply. The request is recycled on every path, and the caller
 * must recycle the returned reply.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface
{
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final Parcel obtainRequestParcel()
    {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    public final Parcel transactAndReadReply(int transaction, Parcel request) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transaction, request, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // RuntimeExceptions, including those that readException rethrows from the remote side,
            // free the reply here because no caller will receive it.
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }
}
