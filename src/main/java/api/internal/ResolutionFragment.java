/*
 * Abstract lifecycle callback that tracks whether its activity is started and holds at most one
 * failure being resolved. onStart and onStop flip the started flag. Ending a resolution clears
 * pendingFailure, and showErrorDialog also hands the failure to the subclass's onConnectionFailed.
 * Cancelling the dialog reports a canceled result along with the pending failure's error code.
 */
package api.internal;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Lifecycle callback on an activity that resolves failed connections while the activity is
 * started (see ResolutionRunnable) and reports the failures it cannot resolve through
 * onConnectionFailed.
 */
public abstract class ResolutionFragment extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public final LifecycleFragment lifecycleFragment;
    public final GoogleApiAvailability availability;
    /**
     * True between onStart and onStop; resolutions run only then.
     */
    public volatile boolean started;
    /**
     * The failure being resolved, if any.
     */
    public final AtomicReference<ConnectionResultWithCode> pendingFailure = new AtomicReference<>(null);

    public ResolutionFragment(LifecycleFragment fragment, GoogleApiAvailability availability) {
        super(fragment);
        this.lifecycleFragment = fragment;
        this.availability = availability;
    }

    @Override
    public void onStart() {
        super.onStart();
        // started is volatile, so this write, and the one in onStop, is seen by any thread that
        // reads the flag.
        this.started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.started = false;
    }

    /**
     * A cancelled resolution dialog fails the pending failure's client with code 13 (canceled).
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        ConnectionResultWithCode pending = this.pendingFailure.get();
        // With no pending failure, the code passed on is -1; a cancel after removeHandler, for
        // example, leads to onConnectionFailed with result 13 and -1.
        showErrorDialog(this, new ConnectionResult(13, null), pending == null ? -1 : pending.getErrorCode());
    }

    /**
     * Called from showErrorDialog after pendingFailure is cleared; when the call starts in
     * onCancel, the int is the pending failure's error code, or -1.
     */
    public abstract void onConnectionFailed(ConnectionResult connectionResult, int i);

    /**
     * Drops the pending failure once its resolution is done with.
     */
    public static void removeHandler(ResolutionFragment fragment) {
        fragment.pendingFailure.set(null);
    }

    /**
     * Ends the resolution and reports the failure as unresolved.
     */
    public static void showErrorDialog(ResolutionFragment fragment, ConnectionResult connectionResult, int i) {
        // Cleared before the callback, so the subclass sees no pending failure while it handles
        // this one.
        fragment.pendingFailure.set(null);
        fragment.onConnectionFailed(connectionResult, i);
    }
}
