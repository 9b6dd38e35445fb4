// Stand-in for the Advance AI SDK's event builder (vendor code, not in the repo; the class and member names are the
// obfuscated ones its callers use): one event of a business type and an event type, with header fields (q$PqM$) and
// values (p$Mp$), built into one JSON by qPpP(). The three hooks P$qqq, MMqp and qPMPMp give the SDK token, name and
// version the event is reported under, as SdkBase's getSdkToken, getSdkName and getSdkVersion do.
package ai.advance.event;

import android.content.Context;

import java.util.Iterator;

import org.json.JSONObject;

import app.util.JsonUtil;

public abstract class M$qP_2 {
    /** The context the event is built in. */
    public Context Pp$MP;
    private final JSONObject header = new JSONObject();
    private final JSONObject values = new JSONObject();

    public M$qP_2(Context context, String bizType, String eventType) {
        this.Pp$MP = context;
        q$PqM$("bizType", bizType);
        q$PqM$("eventType", eventType);
    }

    /** Puts a value of the event. */
    public void p$Mp$(String key, Object value) {
        JsonUtil.putOpt(values, key, value);
    }

    /** Sets a header field of the event (bizType, eventType, ...). */
    public void q$PqM$(String key, String value) {
        JsonUtil.putOpt(header, key, value);
    }

    public abstract String P$qqq();

    public abstract String MMqp();

    public abstract String qPMPMp();

    /** The event: its header fields, the SDK it is reported under, the time and its values. */
    public JSONObject qPpP() {
        JSONObject event = new JSONObject();
        Iterator<String> keys = header.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JsonUtil.putOpt(event, key, header.opt(key));
        }
        JsonUtil.putOpt(event, "sdkToken", P$qqq());
        JsonUtil.putOpt(event, "sdkName", MMqp());
        JsonUtil.putOpt(event, "sdkVersion", qPMPMp());
        JsonUtil.putOpt(event, "packageName", Pp$MP == null ? null : Pp$MP.getPackageName());
        JsonUtil.putOpt(event, "timestamp", System.currentTimeMillis());
        JsonUtil.putOpt(event, "data", values);
        return event;
    }
}
