package aai.v2liveness;

import aai.v2liveness.Detector.ActionStatus;
import aai.v2liveness.Detector.WarnCode;

import org.json.JSONObject;

import logging.Logger;

/**
 * Parsed response from native liveness detection inference.
 * Contains warn code, action status, face info and snapshot data.
 */
class DetectionResponse {
    public JSONObject responseJson;
    public boolean needSnapshot;
    public String snapshotName;

    public ActionStatus actionStatus;
    public int elapsedMillis;
    public WarnCode warnCode;
    public int faceCount;
    public String debugInfo;
    public FaceInfo faceInfo;


    /**
     * Parses raw JNI response string into structured fields.
     *
     * @param response JSON detection response string
     */
    public void parseResponse(String response) {
        try {
            responseJson = new JSONObject(response);
            // getInt and getString throw on a missing field. The remaining fields then keep their
            // earlier values, because the error is only logged.
            warnCode = WarnCode.fromCode(responseJson.getInt("code"));
            actionStatus = ActionStatus.fromStatus(responseJson.getInt("status"));
            String faceInfoStr = responseJson.getString("faceInfo");
            // An empty faceInfo string leaves the previous faceInfo in place rather than clearing
            // it.
            if (!faceInfoStr.equals("")) {
                faceInfo = FaceInfo.Parser.parse(new JSONObject(responseJson.getString("faceInfo")));
            }
            debugInfo = responseJson.optString("debugInfo", "No debug info found");
            needSnapshot = responseJson.optBoolean("snapshot", false);
            // Without an explicit snapshotName, the warn code's lowercased name is used, or "null"
            // if there is none.
            snapshotName = responseJson.optString("snapshotName", String.valueOf(warnCode).toLowerCase());
        } catch (Exception ex) {
            Logger.error(ex.toString());
        }
    }
}
