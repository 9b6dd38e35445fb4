// Stand-in for the Advance AI liveness SDK's face info (vendor code, not in the repo): the face values the detector
// reports for a frame (eye openness of each eye, mouth openness, head pose in degrees).
package aai.v2liveness;

import org.json.JSONObject;

import app.util.JsonUtil;

public class FaceInfo {
    public float leftEye;
    public float rightEye;
    public float mouthOpen;
    public float pitch;
    public float yaw;
    public float roll;

    /** Openness of both eyes, the mean of the two. */
    public float getEyeValue() {
        return (leftEye + rightEye) / 2f;
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtil.putOpt(json, "leftEye", leftEye);
        JsonUtil.putOpt(json, "rightEye", rightEye);
        JsonUtil.putOpt(json, "mouthOpen", mouthOpen);
        JsonUtil.putOpt(json, "pitch", pitch);
        JsonUtil.putOpt(json, "yaw", yaw);
        JsonUtil.putOpt(json, "roll", roll);
        return json;
    }

    public static class Parser {
        /** Reads the detector's "faceInfo" object; a value it leaves out stays 0. */
        public static FaceInfo parse(JSONObject json) {
            FaceInfo info = new FaceInfo();
            info.leftEye = (float) json.optDouble("leftEye", 0);
            info.rightEye = (float) json.optDouble("rightEye", 0);
            info.mouthOpen = (float) json.optDouble("mouthOpen", 0);
            info.pitch = (float) json.optDouble("pitch", 0);
            info.yaw = (float) json.optDouble("yaw", 0);
            info.roll = (float) json.optDouble("roll", 0);
            return info;
        }
    }
}
