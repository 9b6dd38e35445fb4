/*
 * Holds SDK settings as public mutable fields with defaults. appId and appSecret come from the
 * constructor, and the remaining fields keep their defaults until changed. modules collects
 * SdkModule instances.
 */
package com.miviza.android.sdk;

import java.util.ArrayList;
import java.util.List;

public class SdkConfig {
    public String appId;
    public String appSecret;
    public boolean debugEnabled = false;
    public int connectTimeout = 10;
    public int readTimeout = 15;
    public int writeTimeout = 30;
    public boolean cacheEnabled = true;
    public boolean loggingEnabled = true;
    public boolean crashReportingEnabled = true;
    public String apiBaseUrl = "http://napi.example";
    /**
     * The list reference is final, but its contents can still be added to or removed by callers.
     */
    public final List<SdkModule> modules = new ArrayList<>();
    public boolean testMode = false;
    public boolean trackingDisabled = false;

    public SdkConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public boolean getDebugEnabled() {
        return debugEnabled;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
