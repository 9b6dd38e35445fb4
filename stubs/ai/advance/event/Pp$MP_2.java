// Stand-in for the Advance AI SDK's exception event (vendor code, not in the repo; the class and member names are the
// obfuscated ones its caller uses): a crash report built without an SDK behind it, the error log as its
// "exception" value; $$MPp() builds it.
package ai.advance.event;

import android.content.Context;

import org.json.JSONObject;

public class Pp$MP_2 extends M$qP_2 {

    public Pp$MP_2(Context context, String bizType, String eventType, String errorLog) {
        super(context, bizType, eventType);
        p$Mp$("exception", errorLog);
    }

    public JSONObject $$MPp() {
        return qPpP();
    }

    /** No SDK reports a crash: no token, name or version, "0" as the device-info event gives them. */
    @Override
    public String P$qqq() {
        return "0";
    }

    @Override
    public String MMqp() {
        return "0";
    }

    @Override
    public String qPMPMp() {
        return "0";
    }
}
