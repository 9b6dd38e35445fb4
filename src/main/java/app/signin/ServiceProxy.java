/*
 * Client-side binder wrapper: obtainParcel starts a request with the interface token, callers
 * append arguments, and transactAndRead sends it synchronously and rethrows any exception written
 * in the reply.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {

  public final IBinder remote;
  public final String descriptor;

  public ServiceProxy(IBinder iBinder, String descriptor) {
    this.remote = iBinder;
    this.descriptor = descriptor;
  }

  public final void transactAndRead(int type, Parcel parcel) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(type, parcel, reply, 0);
      reply.readException();
    } finally {
      // Both parcels are recycled here, even on failure, so callers must not touch the request
      // parcel afterwards.
      parcel.recycle();
      reply.recycle();
    }
  }

  public final Parcel obtainParcel() {
    Parcel parcelOut = Parcel.obtain();
    parcelOut.writeInterfaceToken(descriptor);
    return parcelOut;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }
}
