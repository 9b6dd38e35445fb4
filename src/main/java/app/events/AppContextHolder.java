package app.events;

import android.content.Context;

import com.google.android.gms.common.internal.qPpP_2;

public final class AppContextHolder {

    public final Context appContext;

    /**
     * Keeps the application context, not the given one, so the holder never pins a shorter-lived
     * context; both must be non-null.
     */
    public AppContextHolder(Context context) {
        qPpP_2.$Pq$(context);
        Context applicationContext = context.getApplicationContext();
        qPpP_2.$Pq$(applicationContext);
        this.appContext = applicationContext;
    }
}
