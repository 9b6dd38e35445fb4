package app.smsretriever;

import android.app.Activity;

import api.internal.RemoteCall;
import phoneapi.SmsRetrieverApi;
import task.impl.Task;

/**
 * Client for the SMS retriever API; each call is sent as a write through doWrite.
 */
public final class SmsRetrieverClient extends SmsRetrieverApi {

    public SmsRetrieverClient(Activity activity) {
        super(activity);
    }

    @Override
    public final Task<Void> startSmsRetriever() {
        return doWrite(
                RemoteCall.builder()
                        .setConsumer(new StartSmsRetrieverTask(this))
                        .setFeatures(SmsFeatures.SMS_RETRIEVE)
                        .setMethodKey(1567)
                        .build());
    }

    @Override
    public final Task<Void> startSmsUserConsent(String phoneNumber) {
        return doWrite(
                RemoteCall.builder()
                        .setConsumer(new PhoneConsentTask(this, phoneNumber))
                        .setFeatures(SmsFeatures.USER_CONSENT)
                        .setMethodKey(1568)
                        .build());
    }

}
