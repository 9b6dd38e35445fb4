/*
 * Pairs a required ConnectionResult with a separate int code. ResolutionRunnable forwards this
 * code to the resolution activity but tests the ConnectionResult's own error code.
 */
package api.internal;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultWithCode {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionResultWithCode(ConnectionResult connectionResult, int i) {
        // Rejects null at construction, so getConnectionResult() never returns null.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = i;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }
}
