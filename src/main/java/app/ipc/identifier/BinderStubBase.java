package app.ipc.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * General binder proxy/stub class.
 */
public class BinderStubBase extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        // The stub is its own binder.
        return this;
    }
}
