/*
 * Immutable image string and timestamp, plus a mutable action type, for one frame kept in the
 * cache's sortable image list.
 */
package aai.v2liveness;

/**
 * 存放人脸网络图片
 */
public class LivenessImageData {
    public final String imageData;
    public final long timestampMs;
    public Detector.DetectionType detectionType;

    public LivenessImageData(String imageData, long timestampMs, Detector.DetectionType detectionType) {
        this.imageData = imageData;
        this.timestampMs = timestampMs;
        this.detectionType = detectionType;
    }
}
