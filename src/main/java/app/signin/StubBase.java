/*
 * Registers itself under the descriptor so in-process queryLocalInterface returns it, and routes
 * incoming transactions to dispatchTransaction, which subclasses override.
 */
package app.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base binder stub that checks the interface token before dispatching a transaction. */
public class StubBase extends Binder implements IInterface {

  public StubBase(String descriptor) {
    attachInterface(this, descriptor);
  }

  public boolean dispatchTransaction(int code, Parcel parcelIn, Parcel parcelOut, int flags)
      throws RemoteException {
    throw null;
  }

  @SuppressWarnings("MissingSuperCall")
  @Override
  public final boolean onTransact(int code, Parcel from, Parcel to, int flags)
      throws RemoteException {
    // 16777215 is Binder.LAST_CALL_TRANSACTION; higher codes are system transactions offered to
    // Binder first, and ones it leaves unhandled still reach dispatchTransaction.
    if (code > 16777215) {
      if (super.onTransact(code, from, to, flags)) {
        return true;
      }
    } else {
      from.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransaction(code, from, to, flags);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
