/*
 * Remote call body for the user consent request. Once the API client is connected, it sends the
 * stored phone number to the service with a callback that completes the caller's task.
 */
package app.smsretriever;

import android.os.RemoteException;

import api.internal.RemoteConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PhoneConsentTask implements RemoteConsumer {

    public final SmsRetrieverClient client;
    public final String phoneNumber;

    public PhoneConsentTask(SmsRetrieverClient client, String phoneNumber) {
        this.client = client;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void accept(Object apiClient, Object completion) throws RemoteException {
        SmsRetrieverClient smsRetrieverClient = this.client;
        String phoneNumber = this.phoneNumber;
        // The task framework passes the connected SmsRetrieverApiClient and the task's completion
        // source as untyped objects, so both are cast here.
        com.google.android.gms.common.internal.BaseGmsClient gmsClient = (SmsRetrieverApiClient) apiClient;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        ((SmsRetrieverServiceProxy) gmsClient.getService()).requestPhoneConsent(phoneNumber, new ConsentStatusCallback(smsRetrieverClient, taskCompletionSource));
    }
}
