/*
 * Handler that forwards both constructors to Handler and also keeps the main thread's Looper in a
 * public field.
 */
package ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler
{
    public final Looper mainLooper = Looper.getMainLooper();

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
