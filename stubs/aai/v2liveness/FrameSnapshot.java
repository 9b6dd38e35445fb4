// Stand-in for the Advance AI liveness SDK's frame snapshot (vendor code, not in the repo): one frame taken for an
// action, as Base64 JPEG text.
package aai.v2liveness;

public class FrameSnapshot {
    public final long timestamp;
    public final Detector.DetectionType detectionType;
    private final String imageData;

    public FrameSnapshot(String imageData, long timestamp, Detector.DetectionType detectionType) {
        this.imageData = imageData;
        this.timestamp = timestamp;
        this.detectionType = detectionType;
    }

    public String getImageData() {
        return imageData;
    }
}
