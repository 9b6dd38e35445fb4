// Stand-in for the Advance AI liveness SDK's Detector (vendor code around a native face detector, not in the repo):
// only its action and failure types, which the app and LivenessBitmapCache name.
package aai.v2liveness;

public class Detector {
    public enum DetectionType {
        POS_YAW, MOUTH, BLINK
    }

    public enum DetectionFailedType {
        TIMEOUT, WEAKLIGHT, STRONGLIGHT, MUCHMOTION, FACEMISSING, MULTIPLEFACE
    }
}
