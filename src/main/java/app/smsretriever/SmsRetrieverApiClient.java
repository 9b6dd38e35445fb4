/*
 * Connection client for the SMS retriever service. It identifies the service by bind action,
 * interface descriptor, minimum service version and features, and wraps the binder it receives in
 * a typed proxy. The tasks built in SmsRetrieverClient run against this client once it is
 * connected. They fetch the proxy through getService, which returns the interface created by
 * createServiceInterface.
 */
package app.smsretriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class SmsRetrieverApiClient extends com.google.android.gms.common.internal.GmsClient {

    public SmsRetrieverApiClient(
            Context context,
            Looper looper,
            com.google.android.gms.common.internal.ClientSettings clientSettings,
            ConnectionCallbacks callbacks,
            OnConnectionFailedListener failureListener) {
        super(context, looper, 126, clientSettings, callbacks, failureListener);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return SmsFeatures.ALL_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // Interface descriptor; it has to match SmsRetrieverServiceProxy's.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        // Intent action used to bind to the remote service.
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder remote) {
        SmsRetrieverServiceProxy smsRetrieverServiceProxy;
        if (remote == null) {
            smsRetrieverServiceProxy = null;
        } else {
            IInterface asInterface = remote.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            // A binder from the same process can return a local object for this descriptor. It is
            // reused only if it already is a SmsRetrieverServiceProxy; otherwise a new proxy wraps
            // the binder.
            smsRetrieverServiceProxy = asInterface instanceof SmsRetrieverServiceProxy ? (SmsRetrieverServiceProxy) asInterface : new SmsRetrieverServiceProxy(remote);
        }
        return smsRetrieverServiceProxy;
    }
}
