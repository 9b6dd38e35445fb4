/*
 * Holds the application-wide Context taken from the given Context, and rejects a null input or a
 * null application context at construction.
 */
package app.events;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class AppContextHolder {

    public final Context appContext;

    public AppContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
