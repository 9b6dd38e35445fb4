/*
 * Receiving side of the phone number hint callback: StubBase checks the interface token, then
 * dispatchTransaction decodes transaction 1 into onResult, which subclasses implement.
 */
package app.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class PhoneHintCallbackStub extends StubBase implements PhoneHintCallback {

  public PhoneHintCallbackStub() {
    super("com.google.android.gms.auth.api.identity.internal.IGetPhoneNumberHintIntentCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel from, Parcel to, int flags)
      throws RemoteException {
    switch (code) {
      case 1 /* TRANSACTION_onResult */:
        {
          // Status must be read before the PendingIntent, matching the order the sender wrote
          // them.
          Status status = (Status) ParcelCodec.readTypedObject(from, Status.CREATOR);
          PendingIntent intent = (PendingIntent) ParcelCodec.readTypedObject(from, PendingIntent.CREATOR);
          ParcelCodec.enforceNoDataAvail(from);
          onResult(status, intent);
          return true;
        }
    }
    // Any other code reports the transaction as unhandled.
    return false;
  }
}
