// Stand-in for the Advance AI liveness SDK's failure codes (vendor code, not in the repo): the codes
// LivenessBitmapCache stores by name.
package aai.v2liveness;

public enum FailureCode {
    USER_GIVE_UP,
    DEVICE_NOT_SUPPORT,
    ACTION_TIMEOUT,
    WEAK_LIGHT,
    STRONG_LIGHT,
    MUCH_MOTION,
    FACE_MISSING,
    MULTIPLE_FACE,
    UNDEFINED
}
