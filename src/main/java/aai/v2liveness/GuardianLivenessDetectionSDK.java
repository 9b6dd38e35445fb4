/*
 * Static entry point and process-wide configuration for the liveness SDK; every field is shared
 * state read by the rest of the package. Initialization goes through initWithMarketAlias, directly
 * or through the deprecated static-key wrappers. That method checks the market alias, initializes
 * SdkBase and then SdkCore, and finally starts session tracking. Camera selection and device
 * support checks depend on whether that initialization has happened.
 */
package aai.v2liveness;

import core.SdkBase;

import aai.v2liveness.enums.VideoQuality;

import ai.advance.liveness.lib.Market;

import android.app.Application;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.CameraUtil;
import logging.Logger;

public class GuardianLivenessDetectionSDK extends SdkBase {

    public static int logLevel;
    public static boolean customActionsEnabled;
    public static boolean cameraReady;
    /**
     * Zero means no local value, so getDetectionTimeout falls back to SdkCore.
     */
    public static int cachedTimeout;
    /**
     * setCustomActions replaces this with a fixed-size list from Arrays.asList, so adding to or
     * removing from it afterwards throws.
     */
    public static List<Detector.DetectionType> detectionTypes = new ArrayList<>();
    public static long detectionTimeoutMs = 10 * 1000;
    public static boolean lowLatencyMode = false;
    /**
     * Computed once when the class loads. getCameraId only uses it before the SDK is initialized.
     */
    public static int defaultCameraId = CameraUtil.findFrontCameraId();
    public static boolean debugMode = false;
    public static int recordFps = 30;
    public static boolean cropFace = false;
    public static RecordVideoStage recordStage = RecordVideoStage.FULL_PROCESS;
    public static int maxVideoSeconds = 60;
    public static VideoQuality videoQuality = VideoQuality.MIDDLE;

    public enum DetectionLevel {
        EASY, NORMAL, HARD;
        public static final DetectionLevel[] ALL = {EASY, NORMAL, HARD};
    }

    public static String getVersion() {
        return "2.2.1";
    }

    /**
     * Forwards only to SdkCore; the static debugMode field is not changed here.
     */
    public static void setDebugMode(boolean debugMode) {
        SdkCore.setDebug(debugMode);
    }

    /**
     * Resolution order is cachedTimeout, then SdkCore.getTimeout(), then 600 when both are zero.
     */
    public static int getDetectionTimeout() {
        int timeout = cachedTimeout;
        if (timeout == 0) {
            timeout = SdkCore.getTimeout();
        }
        return timeout == 0 ? 10 * 60 : timeout;
    }

    public static void setCustomActions(boolean enabled, Detector.DetectionType... types) {
        customActionsEnabled = enabled;
        detectionTypes = Arrays.asList(types);
    }

    @Deprecated
    public static void initStatic(Application application, String name, String key, Market market) {
        initStaticKey(application, name, key, market, false);
    }

    public static String getSdkToken() {
        return SdkCore.getToken();
    }

    @Deprecated
    public static void initStaticKey(Application application, String name, String key, Market market, boolean enableSsl) {
        Logger.error("Static key authentication method is not secure, we will no longer support this authentication method in the future, please use license authentication method as soon as possible.");
        initWithMarketAlias(application, name, key, market.getAlias(), enableSsl);
    }

    @Deprecated
    public static void initWithMarketAlias(Application application, String name, String key, String marketAlias, boolean enableSsl) {
        // TextUtils.isEmpty rejects both null and "". Trimming a null name or key below would
        // throw.
        if (TextUtils.isEmpty(marketAlias)) {
            throw new RuntimeException("Market alias can not be empty!");
        }

        SdkBase.init(application);
        SdkCore.init(name.trim(), key.trim(), GuardianLivenessDetectionSDK.getVersion(), application.getPackageName(), marketAlias, "release", enableSsl);
        SessionTracker.track(null);
    }

    public static String getSdkVersion() {
        return "2.2.1";
    }

    public static boolean isCameraReady() {
        return cameraReady;
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static boolean checkDeviceSupport() {
        // Both the native library check and camera info for the chosen camera must succeed. On
        // failure, DEVICE_NOT_SUPPORT is recorded in the shared cache.
        boolean supported = LivenessJNI.isAvailable() && CameraUtil.getCameraInfo(getCameraId()) != null;
        if (!supported) {
            LivenessBitmapCache.setFailureReason(FailureCode.DEVICE_NOT_SUPPORT);
        }
        return supported;
    }

    public static int getCameraId() {
        return initialized ? DeviceInfo.getCameraId() : defaultCameraId;
    }
}
