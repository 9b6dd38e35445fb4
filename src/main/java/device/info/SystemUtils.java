/*
 * Static helpers that read the default locale string and check whether this app's own package
 * holds a given permission.
 */
package device.info;

import android.content.Context;

import java.util.Locale;

public class SystemUtils {

    public static final String getSystemLocale() {
        return Locale.getDefault().toString();
    }

    public static boolean isPermissionGranted(Context permCtx, String perm) {
        Context context = permCtx;
        String permission = perm;
        // The check runs against the context's own package, and 0 is the only result treated as
        // granted.
        if (context.getPackageManager().checkPermission(permission,
                context.getPackageName()) == 0) {
            return true;
        }
        return false;
    }
}
