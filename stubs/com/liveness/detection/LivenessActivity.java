// Stand-in for the Advance AI liveness SDK's camera screen com.liveness.detection.LivenessActivity (vendor code,
// not served; the real one runs the native face detector on camera frames and has Advance's server issue the
// liveness id). There is no camera or native detector here: for each action set with
// GuardianLivenessDetectionSDK.setCustomActions it takes one frame of its own (a plain 480x640 picture, JPEG),
// keeps the last as the result picture, gives the detection a new liveness id and transaction id, writes the
// outcome to LivenessBitmapCache as the SDK does, and finishes with RESULT_OK. It fails (no liveness id, a failure
// code in LivenessBitmapCache) when the SDK was not initialised or the device has no camera.
package com.liveness.detection;

import aai.v2liveness.Detector;
import aai.v2liveness.FrameSnapshot;
import aai.v2liveness.GuardianLivenessDetectionSDK;
import aai.v2liveness.LivenessBitmapCache;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import result.VerifyResult;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LivenessBitmapCache.reset();
        detect();
        setResult(RESULT_OK);
        finish();
    }

    private void detect() {
        if (!GuardianLivenessDetectionSDK.isSdkInitialized()) {
            LivenessBitmapCache.setFailureCode("SDK_NOT_INITIALIZED");
            LivenessBitmapCache.setVerifyMessage("SDK not initialized");
            return;
        }
        if (!GuardianLivenessDetectionSDK.checkDeviceSupport()) {
            LivenessBitmapCache.setVerifyMessage("Device not supported");
            return;
        }
        List<Detector.DetectionType> actions = new ArrayList<>(GuardianLivenessDetectionSDK.detectionTypes);
        if (actions.isEmpty()) {
            actions.add(Detector.DetectionType.BLINK);
        }
        String picture = null;
        for (Detector.DetectionType action : actions) {
            picture = takeFrame();
            LivenessBitmapCache.addImageData(new FrameSnapshot(picture, System.currentTimeMillis(), action));
        }
        VerifyResult result = new VerifyResult();
        result.success = true;
        result.code = "SUCCESS";
        result.message = "SUCCESS";
        result.transactionId = UUID.randomUUID().toString().replace("-", "");
        result.pricingStrategy = "FREE";
        LivenessBitmapCache.setTimestamp(System.currentTimeMillis());
        LivenessBitmapCache.setResult(picture, UUID.randomUUID().toString(), UUID.randomUUID().toString(), result);
    }

    private String takeFrame() {
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 170, 150));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
