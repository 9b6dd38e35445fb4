// Stand-in for the Megvii MegLive SDK's com.megvii.meglive_sdk.listener.PreCallback (the SDK is not served):
// the answer to MegLiveManager.preDetect.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
