/*
 * Binder interface with one callback that carries a Status and a PendingIntent back from a hint
 * request.
 */
package app.signin;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface PhoneHintCallback extends IInterface {
  void onResult(Status status, PendingIntent hintPickerIntent) throws RemoteException;
}
