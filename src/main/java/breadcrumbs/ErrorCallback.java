/*
 * Callback that receives a non-null message describing an error.
 */
package breadcrumbs;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull String errorMessage);
}
