package app.events;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.qPpP_2;

public final class AppIdUtils {

    /**
     * Compares pairs only up to the shorter array, so extra keys or values are ignored; a null key
     * matches a null entry, and no match returns null.
     */
    public static String valueFor(String key, String[] keys, String[] values) {
        qPpP_2.$Pq$(keys);
        qPpP_2.$Pq$(values);
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            if (key == null ? keys[i] == null : key.equals(keys[i])) {
                return values[i];
            }
        }
        return null;
    }

    public static String getAppId(Context context, String name, String resourcePackageName) {
        qPpP_2.$Pq$(context);
        // An empty or null package name falls back to the context's own resource package; name is
        // not used.
        return ResourceLookup.getString("google_app_id", context.getResources(), TextUtils.isEmpty(resourcePackageName) ? ResourceLookup.getResourcePackageName(context) : resourcePackageName);
    }
}
