package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Static helpers for single permission checks.
 */
public class PermissionUtils {
    /**
     * Checks if the given context has permission to the specified permission
     * @param context the context to check
     * @param permission the permission to check.
     * @return <b>true</b> if yes, otherwise returns <b>false</b>.
     *
     * @see Manifest.permission
     */
    public static boolean hasPermission(Context context, String permission) {
        // A null context reports no permission instead of throwing.
        if (context == null) return false;

        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
