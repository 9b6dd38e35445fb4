/*
 * Typed proxy for the SMS retriever service. It writes each request's arguments after the
 * interface token and sends them with fixed transaction codes.
 */
package app.smsretriever;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SmsRetrieverServiceProxy extends ServiceProxy implements IInterface {

    public SmsRetrieverServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
    }

    public final void startSmsRetriever(StatusCallback callback) throws RemoteException {
        Parcel data = this.newRequestParcel();
        ParcelUtils.writeInterface(data, callback);
        this.transact(1, data);
    }

    public final void requestPhoneConsent(String phoneNumber, StatusCallback callback) throws RemoteException {
        Parcel data = this.newRequestParcel();
        // The argument order must match the order the service reads in: the phone number string
        // first, then the callback binder.
        data.writeString(phoneNumber);
        ParcelUtils.writeInterface(data, callback);
        this.transact(2, data);
    }
}
