// Stands in for the app's loan backend's neighbours: face verification at /faceid/v3/sdk/{get_biz_token,
// verify} (the Megvii FaceID form) and the event tracker of com.lanvaza.lib.track (TrackApi) under /track/.
package stub.backend;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import stub.backend.BackendStub.Call;
import stub.backend.BackendStub.Reply;

final class Side {
    private final BackendStub s;
    /** biz_token -> the reference image given with it (empty when none). */
    private final Map<String, byte[]> tokens = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    double confidence = 85.0;

    Side(BackendStub s) {
        this.s = s;
        s.rawRoute("/faceid/v3/sdk/", this::face);
        s.rawRoute("/track/", this::track);
    }

    private static byte[] part(Call c, String name) {
        BackendStub.Part p = c.files.get(name);
        return p != null ? p.data() : c.s(name).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Reply fail(int status, String error) {
        return Reply.json(status, J.obj("request_id", UUID.randomUUID().toString(), "time_used", 1, "error", error), String.valueOf(status));
    }

    /**
     * get_biz_token needs a sign, and image_ref1 when comparison_type is 1; a token verifies once. The stand-in
     * cannot compare faces: a capture (meglive_data) scores [confidence] against a reference image, and without
     * one gives result_code 3000; the capture comes back as images.image_best (base64). The app's capture stand-in
     * sends its frame base64-encoded, so such a capture is decoded back to the picture first.
     */
    private Reply face(Call c) {
        String op = c.path.substring("/faceid/v3/sdk/".length());
        if (c.s("sign").isEmpty()) return fail(400, "MISSING_ARGUMENTS: sign");
        String id = UUID.randomUUID().toString();
        if (op.equals("get_biz_token")) {
            byte[] ref = part(c, "image_ref1");
            if ("1".equals(c.s("comparison_type")) && ref.length == 0) return fail(400, "MISSING_ARGUMENTS: image_ref1");
            String token = s.hex(16);
            tokens.put(token, ref);
            return Reply.json(200, J.obj("request_id", id, "time_used", 12, "biz_token", token), "200");
        }
        if (!op.equals("verify")) return fail(404, "API_NOT_FOUND");
        byte[] ref = tokens.remove(c.s("biz_token"));
        if (ref == null) return fail(400, "BIZ_TOKEN_DENIED");
        byte[] data = part(c, "meglive_data");
        if (data.length == 0) return fail(400, "MISSING_ARGUMENTS: meglive_data");
        boolean compared = ref.length > 0;
        try {
            data = Base64.getDecoder().decode(new String(data, java.nio.charset.StandardCharsets.US_ASCII).trim());
        } catch (IllegalArgumentException notBase64) {
            // a raw capture is the picture itself
        }
        JsonObject thresholds = J.obj("1e-3", "62.169", "1e-4", "69.315", "1e-5", "74.399", "1e-6", "78.038");
        // time_used is always 420 here, and 12 for a token or 1 for an error, whereas the FaceID
        // service reports the time it actually spent on the request.
        return Reply.json(200, J.obj("request_id", id, "time_used", 420, "biz_no", c.s("biz_token"),
                "result_code", compared ? "1000" : "3000", "result_message", compared ? "SUCCESS" : "NO_REFERENCE_IMAGE",
                "verification", J.obj("ref1", J.obj("confidence", String.format(Locale.ROOT, "%.3f", compared ? confidence : 0.0), "thresholds", thresholds)),
                "attack_result", J.obj("score", "0.010", "threshold", "0.500", "result", "false"),
                "images", J.obj("image_best", Base64.getEncoder().encodeToString(data))), "200");
    }

    private Reply track(Call c) {
        String op = c.path.substring("/track/".length());
        JsonElement result;
        switch (op) {
            case "generate/device" -> {
                String fp = J.md5(J.s(c.body, "androidId") + "|" + J.s(c.body, "uuid") + "|" + J.s(c.body, "generalDeviceId") + "|" + J.s(c.body, "model")).substring(0, 24);
                devices.put(fp, c.body.deepCopy());
                return Reply.json(200, J.obj("code", "100", "codeDesc", "OK", "message", "success", "fpid", fp, "fpidFixed", fp, "score", "0", "flag", "1"), "100");
            }
            case "behavior/collect/batch/v2" -> {
                JsonElement list = c.body.get("events");
                if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(e -> { if (e.isJsonObject()) events.add(e.getAsJsonObject()); });
                result = new JsonPrimitive(true);
            }
            case "summary" -> result = new JsonPrimitive(true);
            case "config/list" -> result = J.obj("reportCnt", 50, "delayTime", 3, "reportInterval", 1, "enableTrack", true, "triggerEvents", List.of());
            default -> {
                return fail(404, "Not found: " + op);
            }
        }
        return Reply.json(200, J.obj("code", "200", "msg", "success", "result", result), "200");
    }
}
