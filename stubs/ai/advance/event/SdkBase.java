// Stand-in for the Advance AI SDK's event-log base (vendor code, not in the repo): an SDK's log of one run, values
// put under keys into extraInfo and built into one JSON with the SDK's name, version and token and the device.
package ai.advance.event;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

import app.util.JsonUtil;

public abstract class SdkBase {
    protected final Context context;
    protected final String logType;
    protected final String version;
    public JSONObject extraInfo = new JSONObject();
    /** Set while the SDK's authentication has not answered yet. */
    public boolean authPending;

    public SdkBase(Context context, String logType, String version) {
        this.context = context;
        this.logType = logType;
        this.version = version;
    }

    public void putValue(String key, Object value) {
        JsonUtil.putOpt(extraInfo, key, value);
    }

    /** The authentication answered (or was given up): it is no longer pending. */
    public void recordAuthResult(boolean success, String reason) {
        authPending = false;
        putValue("auth_success", success);
        if (!success) {
            putValue("auth_failed_reason", reason);
        }
    }

    /** The log: the SDK's and device's data with the given extra info. */
    public JSONObject buildLog(JSONObject extraInfo) {
        JSONObject log = new JSONObject();
        JsonUtil.putOpt(log, "log_type", logType);
        JsonUtil.putOpt(log, "version", version);
        JsonUtil.putOpt(log, "sdk_name", getSdkName());
        JsonUtil.putOpt(log, "sdk_version", getSdkVersion());
        JsonUtil.putOpt(log, "sdk_token", getSdkToken());
        JsonUtil.putOpt(log, "package_name", context == null ? null : context.getPackageName());
        JsonUtil.putOpt(log, "device_model", Build.MODEL);
        JsonUtil.putOpt(log, "os_version", Build.VERSION.RELEASE);
        JsonUtil.putOpt(log, "timestamp", System.currentTimeMillis());
        JsonUtil.putOpt(log, "extra_info", extraInfo);
        return log;
    }

    public abstract String getSdkToken();

    public abstract String getSdkName();

    public abstract String getSdkVersion();

    public abstract JSONObject getLogJson();
}
