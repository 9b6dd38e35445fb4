package app.smsretriever;

import api.internal.TaskUtil;
import com.google.android.gms.common.api.Status;
import task.impl.TaskCompletionSource;

/**
 * Completes the retriever task with the Status the service reports.
 */
public final class UserConsentCallback extends StatusCallbackStub {

    public final TaskCompletionSource completionSource;

    public UserConsentCallback(SmsRetrieverClient smsRetriever, TaskCompletionSource completionSource) {
        super();
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.completeWithStatus(status, this.completionSource);
    }

}
