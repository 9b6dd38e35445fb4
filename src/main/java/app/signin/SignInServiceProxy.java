/*
 * Calls the ISignInService binder: getPhoneNumberHintIntent packs the callback binder, the request
 * and the calling package after the interface token and sends transaction 4, with the answer
 * arriving later through the callback.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;

public final class SignInServiceProxy extends ServiceProxy implements IInterface {
  public SignInServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.auth.api.identity.internal.ISignInService");
  }

  public final void getPhoneNumberHintIntent(
      PhoneHintCallback callback, GetPhoneNumberHintIntentRequest request, String callingPackage)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    // Write order must match what the service reads: callback, request, then package name.
    ParcelCodec.writeStrongInterface(parcel, callback);
    ParcelCodec.writeTypedObject(parcel, request);
    parcel.writeString(callingPackage);
    transactAndRead(4, parcel);
  }
}
