/*
 * Completes the SMS retrieval start task from the status the service reports.
 */
package app.smsretriever;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UserConsentCallback extends StatusCallbackStub {

    public final TaskCompletionSource completionSource;

    public UserConsentCallback(SmsRetrieverClient smsRetriever, TaskCompletionSource completionSource) {
        super();
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(Status status) {
        // A successful status completes the task with a result, and any other status fails it with
        // an ApiException.
        TaskUtil.setResultOrApiException(status, this.completionSource);
    }

}
