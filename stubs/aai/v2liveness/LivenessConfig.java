// Stand-in for the Advance AI liveness SDK's detection config (vendor code, not in the repo; the real one is filled
// from the answer of Advance's auth server). No Advance server stands in here, so the SDK's defaults hold.
package aai.v2liveness;

import org.json.JSONObject;

import app.util.JsonUtil;

class LivenessConfig {
    static GuardianLivenessDetectionSDK.DetectionLevel detectionLevel = GuardianLivenessDetectionSDK.DetectionLevel.NORMAL;
    static boolean sampleEnabled = true;
    static boolean snapshotEnabled = true;
    static long mouthWindowMs = 2000;
    static int mouthSkipFrames = 2;
    static long blinkWindowMs = 2000;
    static int blinkSkipFrames = 2;
    static int minSampleCount = 3;
    static int maxSampleCount = 10;
    static String sdkName = "LIVENESS_DETECTION";
    static int preProcessThreadCount = 1;
    static int preProcessQueueMaxSize = 2;
    static int yuvQueueMaxSize = 2;

    static GuardianLivenessDetectionSDK.DetectionLevel getDetectionLevel() {
        return detectionLevel;
    }

    static boolean isSampleEnabled() {
        return sampleEnabled;
    }

    static boolean isSnapshotEnabled() {
        return snapshotEnabled;
    }

    static long getMouthWindowMs() {
        return mouthWindowMs;
    }

    static int getMouthSkipFrames() {
        return mouthSkipFrames;
    }

    static long getBlinkWindowMs() {
        return blinkWindowMs;
    }

    static int getBlinkSkipFrames() {
        return blinkSkipFrames;
    }

    static int getMinSampleCount() {
        return minSampleCount;
    }

    static int getMaxSampleCount() {
        return maxSampleCount;
    }

    static String getSdkName() {
        return sdkName;
    }

    static int getPreProcessThreadCount() {
        return preProcessThreadCount;
    }

    static int getPreProcessQueueMaxSize() {
        return preProcessQueueMaxSize;
    }

    static int getYuvQueueMaxSize() {
        return yuvQueueMaxSize;
    }

    /** The settings in force, for the detection log. */
    static JSONObject getStatsJson() {
        JSONObject json = new JSONObject();
        JsonUtil.putOpt(json, "config_detection_level", detectionLevel == null ? null : detectionLevel.name());
        JsonUtil.putOpt(json, "config_sample_enabled", sampleEnabled);
        JsonUtil.putOpt(json, "config_snapshot_enabled", snapshotEnabled);
        JsonUtil.putOpt(json, "config_mouth_window_ms", mouthWindowMs);
        JsonUtil.putOpt(json, "config_mouth_skip_frames", mouthSkipFrames);
        JsonUtil.putOpt(json, "config_blink_window_ms", blinkWindowMs);
        JsonUtil.putOpt(json, "config_blink_skip_frames", blinkSkipFrames);
        JsonUtil.putOpt(json, "config_min_sample_count", minSampleCount);
        JsonUtil.putOpt(json, "config_max_sample_count", maxSampleCount);
        return json;
    }
}
