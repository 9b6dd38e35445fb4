/*
 * Callback that receives a non-null ConnectionResult when a connection attempt fails.
 */
package api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed(@NonNull ConnectionResult ConnectionResult);
}
