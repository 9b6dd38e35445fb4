// Stand-in for the Megvii MegLive SDK's com.megvii.meglive_sdk.manager.MegLiveManager (the SDK is not served, and
// its detector is native and needs a camera). preDetect checks the biz token and remembers it; startDetect stands
// in for the camera screen: with no camera it takes one frame of its own (a plain 480x640 picture, JPEG) and hands
// it back Base64-encoded as meglive_data, the capture /faceid/v3/sdk/verify scores. Callbacks arrive on the main
// thread, as the SDK's do. Codes: 1000 = ok (the SDK's), 1001 = no biz token / no preDetect before startDetect.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import java.io.ByteArrayOutputStream;

public class MegLiveManager {
    public static final int OK = 1000;
    public static final int INVALID_TOKEN = 1001;

    private static MegLiveManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String bizToken;
    private String host;
    private int verticalDetectionType;

    public static synchronized MegLiveManager getInstance() {
        if (instance == null) {
            instance = new MegLiveManager();
        }
        return instance;
    }

    /** Readies a detection for [token]; the host is where the SDK would fetch its settings. */
    public void preDetect(Context context, String token, String language, String host, PreCallback callback) {
        callback.onPreStart();
        main.post(() -> {
            if (TextUtils.isEmpty(token)) {
                bizToken = null;
                callback.onPreFinish(token, INVALID_TOKEN, "INVALID_BIZ_TOKEN");
            } else {
                bizToken = token;
                this.host = host;
                callback.onPreFinish(token, OK, "");
            }
        });
    }

    /** 0 = portrait (the only one the stand-in takes frames in). */
    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    public void startDetect(DetectCallback callback) {
        final String token = bizToken;
        bizToken = null;
        main.post(() -> {
            if (token == null) {
                callback.onDetectFinish("", INVALID_TOKEN, "INVALID_BIZ_TOKEN", null);
                return;
            }
            callback.onDetectFinish(token, OK, "LIVENESS_FINISH", captureFrame());
        });
    }

    private String captureFrame() {
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(200, 170, 150));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
