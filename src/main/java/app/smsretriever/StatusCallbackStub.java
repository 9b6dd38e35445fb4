/*
 * Receiving side of the result callback. Transaction code 1 carries a Status that may be null,
 * which is unpacked and passed to onResult.
 */
package app.smsretriever;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackStub extends ServiceStub implements StatusCallback {
    public StatusCallbackStub() {
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            onResult(ParcelUtils.readParcelable(data, Status.CREATOR));
            return true;
        } else {
            // Returning false tells Binder that the transaction was not handled.
            return false;
        }
    }
}
