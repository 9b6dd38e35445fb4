/*
 * Wraps a host object, which the only constructor sets to a non-null Activity. The type tests
 * report what the host is, and the getters cast it back to an Activity or a support Fragment.
 */
package api.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

public class ActivityOrFragment {
    /**
     * Typed as Object so one field can hold either kind of host, and the instanceof tests choose
     * which cast applies.
     */
    public final Object host;

    public ActivityOrFragment(@NonNull Activity activity) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "Activity must not be null");
        this.host = activity;
    }

    public final boolean isActivity() {
        return this.host instanceof Activity;
    }

    public final boolean isSupportFragment() {
        return this.host instanceof androidx.fragment.app.Fragment;
    }

    @NonNull
    public final Activity getActivity() {
        // Throws ClassCastException unless isActivity() returns true, so check that first.
        return (Activity) this.host;
    }

    @NonNull
    public final androidx.fragment.app.Fragment getSupportFragment() {
        // Call only after isSupportFragment() returns true, or the cast throws ClassCastException.
        return (androidx.fragment.app.Fragment) this.host;
    }
}
