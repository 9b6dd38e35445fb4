/*
 * Starts a resolution for a failed connection on behalf of a ResolutionFragment, and does nothing
 * unless the fragment is started. It tries the options in order: the result's own resolution
 * through GoogleApiActivity, then an availability error-resolution intent, then a path for error
 * code 18 that builds a dialog and hands it to a DialogDismissCallback, and finally the fragment's
 * error dialog.
 */
package api.internal;

import android.app.Dialog;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class ResolutionRunnable implements Runnable {
    public final ResolutionFragment fragment;
    public final ConnectionResultWithCode resultWithCode;

    public ResolutionRunnable(ResolutionFragment resolutionFragment, ConnectionResultWithCode connectionResultWithCode) {
        this.fragment = resolutionFragment;
        this.resultWithCode = connectionResultWithCode;
    }

    @Override
    public final void run() {
        if (!this.fragment.started) {
            return;
        }
        if (this.resultWithCode.getConnectionResult().hasResolution()) {
            // The wrapper's code from getErrorCode() is forwarded here, while the branches below
            // test the ConnectionResult's own error code. This branch uses request code 1 and the
            // next uses 2.
            this.fragment.lifecycleFragment.startActivityForResult(GoogleApiActivity.zaa(this.fragment.getActivity(), com.google.android.gms.common.internal.Preconditions.checkNotNull(this.resultWithCode.getConnectionResult().getResolution()), this.resultWithCode.getErrorCode(), false), 1);
        } else if (this.fragment.availability.getErrorResolutionIntent(this.fragment.getActivity(), this.resultWithCode.getConnectionResult().getErrorCode(), null) != null) {
            this.fragment.availability.zab(this.fragment.getActivity(), this.fragment.lifecycleFragment, this.resultWithCode.getConnectionResult().getErrorCode(), 2, this.fragment);
        } else if (this.resultWithCode.getConnectionResult().getErrorCode() == 18) {
            Dialog dialog = this.fragment.availability.zaf(this.fragment.getActivity(), this.fragment);
            this.fragment.availability.zag(this.fragment.getActivity().getApplicationContext(), new DialogDismissCallback(this, dialog));
        } else {
            // Fallback used when none of the earlier branches applies.
            ResolutionFragment.showErrorDialog(this.fragment, this.resultWithCode.getConnectionResult(), this.resultWithCode.getErrorCode());
        }
    }
}
