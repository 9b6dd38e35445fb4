/*
 * Holds a BasePendingResult, and when the garbage collector finalizes this holder, passes that
 * result through two static BasePendingResult helpers.
 */
package api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult result;

    public PendingResultReleaser(BasePendingResult basePendingResult, Placeholder placeholder) {
        this.result = basePendingResult;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.p$Mp$(BasePendingResult.$$MPp(this.result));
        // Runs after the result has been handled, so superclass finalization comes last.
        super.finalize();
    }
}
