/*
 * Looks up the app's version name once and caches it, using double-checked locking on a volatile
 * field.
 */
package cn.zenbedex.mobrisk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * App version name retrieval
 */
public class AppVersion {

    private static volatile String cachedVersionName;

    /**
     * Get current app's versionName
     */
    public static String getVersionName(Context context) {
        if (cachedVersionName == null) {
            synchronized (AppVersion.class) {
                try {
                    // This reads ContextHolder's stored context. If setContext was never called,
                    // the resulting exception is swallowed, the cache stays null, and the next
                    // call tries the lookup again.
                    PackageManager manager = ContextHolder.getContext().getPackageManager();
                    PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
                    // The null check is repeated inside the lock, so a thread that waited does not
                    // overwrite a value another thread has already stored.
                    if (packageInfo != null && cachedVersionName == null) {
                        cachedVersionName = packageInfo.versionName;
                    }
                } catch (Throwable e) {
                    // Ignore exception
                }
            }
        }
        // A null or empty version name comes back as "".
        return TextUtils.isEmpty(cachedVersionName) ? "" : cachedVersionName;
    }

}
