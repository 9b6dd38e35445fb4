// Stand-in for the Megvii MegLive SDK's com.megvii.meglive_sdk.listener.DetectCallback (the SDK is not served):
// the answer to MegLiveManager.startDetect, with the capture (meglive_data) that /faceid/v3/sdk/verify takes.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
