/*
 * Named, versioned feature descriptors for the SMS retriever service. Each task call names the
 * feature it needs, and the API client reports ALL_FEATURES as its full set.
 */
package app.smsretriever;

import com.google.android.gms.common.Feature;

public final class SmsFeatures {

    public static final Feature SMS_CODE_AUTOFILL = new Feature("sms_code_autofill", 2L);
    public static final Feature SMS_CODE_BROWSER = new Feature("sms_code_browser", 2L);
    public static final Feature SMS_RETRIEVE = new Feature("sms_retrieve", 1L);
    public static final Feature USER_CONSENT = new Feature("user_consent", 3L);

    public static final Feature[] ALL_FEATURES =
            new Feature[]{SMS_CODE_AUTOFILL, SMS_CODE_BROWSER, SMS_RETRIEVE, USER_CONSENT};

}
