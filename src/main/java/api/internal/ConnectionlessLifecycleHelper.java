/*
 * Ties a set of ApiKeys to an Activity's lifecycle through a LifecycleFragment callback. A
 * PermissionChecker registers the helper when the activity starts or resumes, and unregisters it
 * when the activity stops. attach finds or creates the helper stored under the tag
 * "ConnectionlessLifecycleHelper", adds the key and registers the helper at once. Connection
 * failures and destruction are passed on to the same PermissionChecker.
 */
package api.internal;

import android.app.Activity;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionlessLifecycleHelper extends ResolutionFragment {

    /**
     * Keys attached for this activity. ArraySet ignores duplicate keys, and while the set is
     * empty, onStart and onResume skip registration.
     */
    public final ArraySet apiKeys = new ArraySet<>();

    public final PermissionChecker manager;

    public ConnectionlessLifecycleHelper(LifecycleFragment fragment, PermissionChecker apiAvailability, GoogleApiAvailability availability) {
        super(fragment, availability);
        this.manager = apiAvailability;
        this.lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void attach(Activity activity, PermissionChecker apiAvailability, ApiKey apiKey) {
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        // Reuses the helper already stored in the fragment. The constructor stores a new one under
        // the same tag, so repeated attach calls share one key set.
        ConnectionlessLifecycleHelper created = fragment.getCallbackOrNull("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (created == null) {
            created = new ConnectionlessLifecycleHelper(fragment, apiAvailability, GoogleApiAvailability.getInstance());
        }
        Preconditions.checkNotNull(apiKey, "ApiKey cannot be null");
        created.apiKeys.add(apiKey);
        apiAvailability.register(created);
    }

    @Override
    public final void onStart() {
        super.onStart();
        registerIfNeeded();
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerIfNeeded();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.manager.unregister(this);
    }

    @Override
    public final void onDestroy() {
        this.manager.onHelperDestroyed();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, int i) {
        this.manager.onConnectionFailed(connectionResult, i);
    }

    public final void registerIfNeeded() {
        if (!this.apiKeys.isEmpty()) {
            this.manager.register(this);
        }
    }

    public final ArraySet getApiKeys() {
        return this.apiKeys;
    }
}
