// Stand-in for the Advance AI liveness SDK's event bus (vendor code, not in the repo): it queues what the detection
// log posts (snapshots of named moments, the blink and mouth sample windows) with the pictures their keys name, until
// the SDK's report services (LService, RService) take them for upload.
package aai.v2liveness;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;

class EventBus {
    private static final List<JSONObject> pendingSnapshots = new ArrayList<>();
    private static final List<JSONObject> pendingSamples = new ArrayList<>();

    static void post(SnapshotEvent event) {
        if (event == null) {
            return;
        }
        JSONObject json = new JSONObject();
        JsonUtil.putOpt(json, "event_name", event.eventName);
        JsonUtil.putOpt(json, "image_key", event.imageKey);
        JsonUtil.putOpt(json, "image", FrameSnapshot.resolve(event.imageKey));
        JsonUtil.putOpt(json, "timestamp", System.currentTimeMillis());
        synchronized (pendingSnapshots) {
            pendingSnapshots.add(json);
        }
    }

    /** One batch of samples; a null list is a window that was not sampled. */
    static void postSamples(ArrayList<String> blinkFrameKeys, ArrayList<String> blinkSnapshotKeys, ArrayList<String> mouthKeys) {
        if (blinkFrameKeys == null && blinkSnapshotKeys == null && mouthKeys == null) {
            return;
        }
        JSONObject json = new JSONObject();
        JsonUtil.putOpt(json, "blink_frames", resolveAll(blinkFrameKeys));
        JsonUtil.putOpt(json, "blink_snapshots", resolveAll(blinkSnapshotKeys));
        JsonUtil.putOpt(json, "mouth_samples", resolveAll(mouthKeys));
        JsonUtil.putOpt(json, "timestamp", System.currentTimeMillis());
        synchronized (pendingSamples) {
            pendingSamples.add(json);
        }
    }

    /** Takes the queued snapshots out of the queue. */
    static List<JSONObject> takeSnapshots() {
        synchronized (pendingSnapshots) {
            List<JSONObject> taken = new ArrayList<>(pendingSnapshots);
            pendingSnapshots.clear();
            return taken;
        }
    }

    /** Takes the queued sample batches out of the queue. */
    static List<JSONObject> takeSamples() {
        synchronized (pendingSamples) {
            List<JSONObject> taken = new ArrayList<>(pendingSamples);
            pendingSamples.clear();
            return taken;
        }
    }

    private static JSONArray resolveAll(List<String> keys) {
        if (keys == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String key : keys) {
            JSONObject entry = new JSONObject();
            JsonUtil.putOpt(entry, "key", key);
            JsonUtil.putOpt(entry, "value", FrameSnapshot.resolve(key));
            array.put(entry);
        }
        return array;
    }
}
