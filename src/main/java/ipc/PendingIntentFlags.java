/*
 * Gives PendingIntent.FLAG_IMMUTABLE on API 23 and above, where it exists, and 0 before that.
 */
package ipc;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {
    public static final int FLAG_IMMUTABLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? PendingIntent.FLAG_IMMUTABLE
            : 0;
}
