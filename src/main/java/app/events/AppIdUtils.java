/*
 * Static helpers that find a value in parallel key and value arrays and read the google_app_id
 * string resource.
 */
package app.events;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public final class AppIdUtils {

    public static String valueFor(String key, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        // The scan stops at the shorter array, so three keys and two values never reach keys[2]; a
        // null key matches a null entry.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            if (key == null ? keys[i] == null : key.equals(keys[i])) {
                return values[i];
            }
        }
        return null;
    }

    public static String getAppId(Context context, String name, String resourcePackageName) {
        Preconditions.checkNotNull(context);
        // A null or empty package name falls back to the context's own resource package.
        return ResourceStrings.getStringByName("google_app_id", context.getResources(), TextUtils.isEmpty(resourcePackageName) ? ResourceStrings.getResourcePackageName(context) : resourcePackageName);
    }
}
