/*
 * Binds to the measurement service through the Play services client base class, naming the
 * interface descriptor and start action, and turning a connected binder into a callable interface.
 */
package app.events;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class MeasurementServiceClient extends BaseGmsClient {
    public MeasurementServiceClient(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks callback, BaseGmsClient.BaseOnConnectionFailedListener listener) {
        super(context, looper, 93, callback, listener, null);
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    /**
     * Returns null for a null binder. It prefers a same-process EventTarget registered under the
     * descriptor, and otherwise wraps the binder in a proxy for cross-process calls.
     */
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof EventTarget) {
            return (EventTarget) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    /**
     * Reported to the base class as the lowest service APK version it should accept.
     */
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
