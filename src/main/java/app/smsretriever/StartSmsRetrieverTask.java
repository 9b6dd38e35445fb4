/*
 * Remote call body for starting SMS retrieval. Given the connected API client and the task's
 * completion source, it asks the service proxy to start retrieval and passes a callback that
 * completes that task with the reported status.
 */
package app.smsretriever;

import android.os.RemoteException;

import api.internal.RemoteConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StartSmsRetrieverTask implements RemoteConsumer {

    public final SmsRetrieverClient client;

    public StartSmsRetrieverTask(SmsRetrieverClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object apiClient, Object completion) throws RemoteException {
        SmsRetrieverClient smsRetrieverClient = this.client;
        com.google.android.gms.common.internal.BaseGmsClient gmsClient = (SmsRetrieverApiClient) apiClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        ((SmsRetrieverServiceProxy) gmsClient.getService()).startSmsRetriever(new UserConsentCallback(smsRetrieverClient, taskCompletionSource));
    }
}
