package app.events;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.qPqq_2;

/**
 * Binder client for the measurement service; the interface descriptor and start action below must
 * match what the remote service expects.
 */
public final class MeasurementServiceClient extends qPqq_2 {
    public MeasurementServiceClient(Context context, Looper looper, qPqq_2.qP callback, qPqq_2.MP listener) {
        super(context, looper, 93, callback, listener, null);
    }

    @Override
    @NonNull
    public final String $PMq() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final IInterface P$qqq(IBinder iBinder) {
        // A null binder yields no interface, so callers must handle a null result.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // In the same process the binder returns the local implementation, which is used directly
        // instead of wrapping it in a proxy.
        if (queryLocalInterface instanceof EventTarget) {
            return (EventTarget) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final int PpMP$() {
        return 12451000;
    }

    @Override
    @NonNull
    public final String qqqP() {
        return "com.google.android.gms.measurement.START";
    }
}
