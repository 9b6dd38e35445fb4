/*
 * Reads the app's launcher label and installed version name from the package manager, and turns
 * any failure into an empty string so callers always get a non-null value; the two lookups share
 * no state.
 */
package analytics.bridge

import android.content.Context

/**
 * Reads the app's own name and version from the package manager for the tracker's common params.
 */
internal object PermissionChecker {

    /**
     * The label the launcher shows; "" when the package can't be read.
     */
    fun getAppName(context: Context): String {
        return runCatching {
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        }.getOrDefault("")
    }

    /**
     * The versionName of the installed package; "" when it is missing or can't be read.
     */
    fun getAppVersion(context: Context): String {
        return runCatching {
            // getOrNull and then ?: "" cover two cases: a lookup that throws, and a package whose
            // versionName is null.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
    }
}
