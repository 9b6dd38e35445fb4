// Stand-in for the Advance AI liveness SDK's frame snapshot (vendor code, not in the repo): one frame taken for an
// action, as Base64 JPEG text, with the face the detector found on it. The reports name pictures by key: a frame's
// key, and a sample's key (the frame together with the face values that made it a sample); the pictures stay in a
// small process-wide cache that EventBus resolves the keys against.
package aai.v2liveness;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.JsonUtil;

public class FrameSnapshot {
    /** How many pictures and samples the key cache keeps; the oldest go first. */
    private static final int CACHE_SIZE = 64;
    private static final Map<String, String> CACHE = new LinkedHashMap<String, String>(16, 0.75f, false) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > CACHE_SIZE;
        }
    };
    private static int sampleCount;

    public final long timestamp;
    public Detector.DetectionType detectionType;
    public FaceInfo faceInfo;
    private final String imageData;
    private String imageKey;

    public FrameSnapshot(String imageData, long timestamp, Detector.DetectionType detectionType) {
        this.imageData = imageData;
        this.timestamp = timestamp;
        this.detectionType = detectionType;
    }

    public String getImageData() {
        return imageData;
    }

    /** The key of this frame's picture, cached on first use. */
    public String getImageKey() {
        synchronized (CACHE) {
            if (imageKey == null) {
                imageKey = "frame_" + timestamp + "_" + Integer.toHexString(System.identityHashCode(this));
            }
            CACHE.put(imageKey, imageData);
            return imageKey;
        }
    }

    /** The key of a sample: this frame's picture key and the given face's values; the frame key without a face. */
    public String getKeyFor(FaceInfo face) {
        String frameKey = getImageKey();
        if (face == null) {
            return frameKey;
        }
        JSONObject sample = new JSONObject();
        JsonUtil.putOpt(sample, "image_key", frameKey);
        JsonUtil.putOpt(sample, "timestamp", timestamp);
        JsonUtil.putOpt(sample, "action", detectionType == null ? null : detectionType.name().toLowerCase());
        JsonUtil.putOpt(sample, "face", face.toJson());
        synchronized (CACHE) {
            String key = "sample_" + timestamp + "_" + (++sampleCount);
            CACHE.put(key, sample.toString());
            return key;
        }
    }

    /** The frame key and the sample key for the given face; null without a face. */
    public String[] getKeysFor(FaceInfo face) {
        if (face == null) {
            return null;
        }
        return new String[]{getImageKey(), getKeyFor(face)};
    }

    /** What a key stands for (a frame's Base64 picture or a sample's JSON), null once it left the cache. */
    static String resolve(String key) {
        synchronized (CACHE) {
            return key == null ? null : CACHE.get(key);
        }
    }
}
