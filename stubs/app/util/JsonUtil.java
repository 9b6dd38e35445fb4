// Stand-in for the Advance AI SDK's JSON helper (vendor code, not in the repo).
package app.util;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /** Puts the value unless the key or value is null; a value JSON can't hold (NaN, infinity) is left out. */
    public static void putOpt(JSONObject json, String key, Object value) {
        if (json == null) {
            return;
        }
        try {
            json.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** True when the text parses as one JSON object. */
    public static boolean isJsonObjectString(String text) {
        if (text == null || !text.trim().startsWith("{")) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static JSONObject toJsonObject(Map<?, ?> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }
}
