/*
 * Turns a failure Status into a non-null Exception for reporting.
 */
package api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionConverter {
  @NonNull
  Exception toException(@NonNull Status status);
}
