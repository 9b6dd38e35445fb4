/*
 * Broadcast receiver that waits for an intent whose data URI names the com.google.android.gms
 * package. On a match it notifies its listener and then unregisters itself. The context to
 * unregister from must be supplied through setContext beforehand, and unregister clears it, so
 * later calls do nothing.
 */
package api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PackageChangeReceiver extends BroadcastReceiver {
    public Context context;
    public final com.google.android.gms.common.api.internal.zabr listener;

    public PackageChangeReceiver(com.google.android.gms.common.api.internal.zabr listener) {
        this.listener = listener;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent callers unregister at most once. Nulling the context
     * afterwards makes any repeat call a no-op.
     */
    public final synchronized void unregister() {
        Context context = this.context;
        if (context != null) {
            context.unregisterReceiver(this);
        }
        this.context = null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean equals;
        // For package broadcasts the scheme-specific part of the URI is the package name. Intents
        // with no data never match.
        Uri data = intent.getData();
        if (data != null) {
            equals = "com.google.android.gms".equals(data.getSchemeSpecificPart());
        } else {
            equals = false;
        }
        if (equals) {
            this.listener.zaa();
            // The receiver unregisters after the first match, so the listener fires once per
            // registration.
            unregister();
        }
    }
}
