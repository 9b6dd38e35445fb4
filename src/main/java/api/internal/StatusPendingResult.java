/*
 * Pending result bound to a GoogleApiClient whose failed result is the Status itself. A failure
 * therefore yields that Status as the Result, with no separate result type.
 */
package api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
  public StatusPendingResult(@NonNull GoogleApiClient client) {
    super(client);
  }

  @NonNull
  @Override
  public final Result createFailedResult(@NonNull Status status) {
    return status;
  }
}
