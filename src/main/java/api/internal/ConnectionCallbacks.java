/*
 * Callbacks for a connection becoming established, with a hint Bundle, or suspended, with a cause
 * code.
 */
package api.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
