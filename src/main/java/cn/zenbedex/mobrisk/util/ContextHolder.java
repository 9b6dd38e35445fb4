package cn.zenbedex.mobrisk.util;

import android.content.Context;

/**
 * Application Context holder
 */
public class ContextHolder {

    private static Context appContext;

    /**
     * Set the Application Context
     * @param context any Context; its application context is kept
     */
    public static void setContext(Context context) {
        // Only the first non-null context is kept; later calls are ignored, even with a different
        // context.
        if (context != null && appContext == null) {
            // Keeping the application context rather than the argument avoids holding a reference
            // to an Activity.
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Get the Application Context
     * @return Application Context, may be null if not initialized
     */
    public static Context getContext() {
        return appContext;
    }
}
