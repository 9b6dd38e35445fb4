/*
 * Public entry points for starting SMS retrieval and user consent. Each builds a write task whose
 * run body is a small remote consumer, tags it with the required feature and a method key, and
 * returns the Task the caller listens on.
 */
package app.smsretriever;

import android.app.Activity;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class SmsRetrieverClient extends com.google.android.gms.auth.api.phone.SmsRetrieverClient {

    public SmsRetrieverClient(Activity activity) {
        super(activity);
    }

    @Override
    public final Task<Void> startSmsRetriever() {
        return doWrite(
                TaskApiCall.builder()
                        .run(new StartSmsRetrieverTask(this))
                        .setFeatures(SmsFeatures.SMS_RETRIEVE)
                        .setMethodKey(1567)
                        .build());
    }

    @Override
    public final Task<Void> startSmsUserConsent(String phoneNumber) {
        // phoneNumber is forwarded unchanged into the service request.
        return doWrite(
                TaskApiCall.builder()
                        .run(new PhoneConsentTask(this, phoneNumber))
                        .setFeatures(SmsFeatures.USER_CONSENT)
                        .setMethodKey(1568)
                        .build());
    }

}
