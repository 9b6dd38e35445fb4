package app.smsretriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import api.internal.ConnectionCallbacks;
import api.internal.ConnectionFailureListener;

/**
 * Binds to the SMS retriever service; 126 is passed to the superclass constructor.
 */
public final class SmsRetrieverApiClient extends com.google.android.gms.common.internal.PqPqq_2 {

    public SmsRetrieverApiClient(
            Context context,
            Looper looper,
            com.google.android.gms.common.internal.qqMq_2 clientSettings,
            ConnectionCallbacks callbacks,
            ConnectionFailureListener failureListener) {
        super(context, looper, 126, clientSettings, callbacks, failureListener);
    }

    @Override
    public final Feature[] M$q$() {
        // Lists every feature this client declares, so each call's required feature can be
        // checked.
        return SmsFeatures.ALL_FEATURES;
    }

    @Override
    public final String $PMq() {
        // Interface descriptor; it has to match SmsRetrieverServiceProxy and the descriptor check
        // in P$qqq.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String qqqP() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final int PpMP$() {
        // Numeric threshold returned to the superclass; its meaning is not shown here.
        return 12451000;
    }

    @Override
    public final boolean pPMM() {
        return true;
    }

    @Override
    public final IInterface P$qqq(IBinder remote) {
        SmsRetrieverServiceProxy smsRetrieverServiceProxy;
        // Null binder gives a null interface.
        if (remote == null) {
            smsRetrieverServiceProxy = null;
        } else {
            IInterface asInterface = remote.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            // Reuses the local object when the binder belongs to the same process; otherwise wraps
            // the binder in a proxy.
            smsRetrieverServiceProxy = asInterface instanceof SmsRetrieverServiceProxy ? (SmsRetrieverServiceProxy) asInterface : new SmsRetrieverServiceProxy(remote);
        }
        return smsRetrieverServiceProxy;
    }
}
