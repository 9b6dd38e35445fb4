package app.ipc.identifier;

import android.os.Binder;
import android.os.IInterface;

/**
 * General binder proxy/stub class.
 */
public class BinderStubBase extends Binder implements IInterface {
}
