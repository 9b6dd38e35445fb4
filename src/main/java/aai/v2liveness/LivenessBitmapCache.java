/*
 * Holds the outcome of a single liveness run in static fields shared across the process: the
 * encoded face image, the verify result, the failure code, the collected action frames and debug
 * logs. reset clears all of them and should run before a new run. getResultCode decides the
 * reported code from these fields in a fixed order of precedence.
 */
package aai.v2liveness;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import result.VerifyResult;

/**
 * 存放人脸网络图片
 */
@Deprecated
public class LivenessBitmapCache {

    public static long timestamp;
    public static String transactionTag;
    public static String encodedBitmap;
    public static String requestNo;
    /**
     * Stored as a string, so it can hold either a FailureCode enum name or a raw code passed to
     * setFailureCode.
     */
    public static String failureCode;
    public static String failureDetail;
    public static String sessionId;
    public static VerifyResult verifyResult;
    public static List<String> debugLogs = new ArrayList<>();
    /**
     * Filled by addImageData from ActionFrameSelector.commitFrames, and reordered in place by
     * getSortedImages.
     */
    public static List<LivenessImageData> imageDataList = new ArrayList<>();

    public static List<LivenessImageData> getSortedImages() {
        // Sorts the shared list itself and returns that same list, not a copy. Collections.sort is
        // stable, so entries with equal timestamps keep their insertion order.
        Collections.sort(imageDataList, new Comparator<LivenessImageData>() {
            @Override
            public int compare(LivenessImageData o1, LivenessImageData o2) {
                return Long.compare(o1.timestampMs, o2.timestampMs);
            }
        });
        return imageDataList;
    }

    public static Bitmap decodeBitmap() {
        if (encodedBitmap != null) {
            // NO_WRAP matches the flag used for decoding here. BitmapFactory returns null when the
            // bytes are not a decodable image.
            byte[] decode = Base64.decode(encodedBitmap, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        return null;
    }

    public static void reset() {
        failureCode = null;
        encodedBitmap = null;
        transactionTag = null;
        sessionId = null;
        verifyResult = null;
        imageDataList.clear();
        timestamp = 0;
        requestNo = null;
        debugLogs.clear();
        failureDetail = null;
    }

    public static void addImageData(FrameSnapshot snapshot) {
        if (snapshot != null) {
            imageDataList.add(new LivenessImageData(snapshot.getImageData(), snapshot.timestamp, snapshot.detectionType));
        }
    }

    public static void setFailureFromDetector(Detector.DetectionFailedType failedType) {
        if (failedType != null) {
            FailureCode failureCode = null;
            // Detector failure types with no case here leave any earlier failureCode untouched.
            switch (failedType) {
                case TIMEOUT:
                    failureCode = FailureCode.ACTION_TIMEOUT;
                    break;
                case WEAKLIGHT:
                    failureCode = FailureCode.WEAK_LIGHT;
                    break;
                case STRONGLIGHT:
                    failureCode = FailureCode.STRONG_LIGHT;
                    break;
                case MUCHMOTION:
                    failureCode = FailureCode.MUCH_MOTION;
                    break;
                case FACEMISSING:
                    failureCode = FailureCode.FACE_MISSING;
                    break;
                case MULTIPLEFACE:
                    failureCode = FailureCode.MULTIPLE_FACE;
                    break;
            }

            if (failureCode != null) {
                setFailureReason(failureCode);
            }
        }
    }

    /**
     * Creates an empty result if none exists. A message is written only while the result is
     * unsuccessful, so a successful result keeps its own message.
     */
    public static void setVerifyMessage(String message) {
        if (verifyResult == null) {
            verifyResult = new VerifyResult();
        }
        if (!verifyResult.success) {
            verifyResult.message = message;
        }
    }

    public static boolean isSuccess() {
        return verifyResult == null ? false : verifyResult.success;
    }

    /**
     * Stores the enum name, so a null argument throws here.
     */
    public static void setFailureReason(FailureCode failureCode) {
        LivenessBitmapCache.failureCode = failureCode.name();
    }

    /**
     * Precedence: success returns null, then an explicit failureCode, then a non-empty server
     * code, else UNDEFINED. Example: a failed verify with code "X" plus a detector WEAK_LIGHT
     * returns WEAK_LIGHT.
     */
    public static String getResultCode() {
        if (isSuccess()) {
            // success
            return null;
        }
        if (failureCode != null) {
            return failureCode;
        }
        if (verifyResult != null && !TextUtils.isEmpty(verifyResult.code)) {
            return verifyResult.code;
        }
        return FailureCode.UNDEFINED.toString();
    }

    public static void setRequestNo(String value) {
        requestNo = value;
    }

    public static String getMessage() {
        return verifyResult == null ? null : verifyResult.message;
    }

    public static boolean isPayStrategy() {
        if (verifyResult != null) {
            // Only an exact, case-sensitive match of "PAY" counts.
            return "PAY".equals(verifyResult.pricingStrategy);
        }
        return false;
    }

    public static void setFailureCode(String failureCode) {
        LivenessBitmapCache.failureCode = failureCode;
    }

    public static void setTimestamp(long timestamp) {
        LivenessBitmapCache.timestamp = timestamp;
    }

    public static String getTransactionId() {
        return verifyResult == null ? null : verifyResult.transactionId;
    }

    public static void addDebugLog(String log) {
        debugLogs.add(log);
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Overwrites all four fields together, leaving failureCode and the image list as they were.
     */
    public static void setResult(String encodedBitmap, String transactionTag, String sessionId, VerifyResult result) {
        LivenessBitmapCache.sessionId = sessionId;
        LivenessBitmapCache.encodedBitmap = encodedBitmap;
        LivenessBitmapCache.verifyResult = result;
        LivenessBitmapCache.transactionTag = transactionTag;
    }

}
