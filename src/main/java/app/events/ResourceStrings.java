package app.events;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceStrings {

    public static String getResourcePackageName (Context context) {
        // Falls back to the app's own package when the library resource cannot be found.
        String resourcePackageName;

        try {
            // Uses the package of a library resource so lookups by name resolve where that
            // resource lives.
            resourcePackageName = context.getResources().getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException ex) {
            resourcePackageName = context.getPackageName();
        }

        return resourcePackageName;
    }

    /**
     * Returns the string matching {@code name}, or {@code null} if not found.
     * @see Resources#getString(int)
     */
    public static final String getStringByName(String name, Resources resources, String packageName) {
        // getIdentifier returns 0 when no string resource of that name exists in the package, so 0
        // is treated as not found.
        int id = resources.getIdentifier(name, "string", packageName);
        String result = null;
        if (id != 0) {
            // A stale or mismatched id can still throw here; the exception is swallowed and null
            // is returned.
            try {
                result = resources.getString(id);
            } catch (Resources.NotFoundException ex) {
            }
        }
        return result;
    }
}
