/*
 * Completes a pending task when the phone number hint call answers, handing the Status, the
 * PendingIntent and the stored completion to TaskUtil to settle the outcome.
 */
package app.signin;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.internal.TaskUtil;
import tasks.TaskCompletion;

public final class PhoneHintCallbackImpl extends PhoneHintCallbackStub {

  public final TaskCompletion callback;

  public PhoneHintCallbackImpl(SignInApiClient ignore, TaskCompletion callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(Status status, PendingIntent hintPickerIntent) {
    TaskUtil.setResultOrApiException(status, hintPickerIntent, callback);
  }
}
