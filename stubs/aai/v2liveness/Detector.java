// Stand-in for the Advance AI liveness SDK's Detector (vendor code around a native face detector, not in the repo):
// only its action and failure types, which the app and LivenessBitmapCache name, and the warn codes and action
// statuses of the native detector's per-frame answer (DetectionResponse parses them).
package aai.v2liveness;

public class Detector {
    public enum DetectionType {
        POS_YAW, MOUTH, BLINK
    }

    public enum DetectionFailedType {
        TIMEOUT, WEAKLIGHT, STRONGLIGHT, MUCHMOTION, FACEMISSING, MULTIPLEFACE
    }

    /** The detector's verdict on one frame; its "code" is the constant's position in this list. */
    public enum WarnCode {
        FACEMISSING, FACELARGE, FACESMALL, FACENOTCENTER, FACENOTFRONTAL, FACENOTSTILL,
        WARN_MULTIPLEFACES, WARN_EYE_OCCLUSION, WARN_MOUTH_OCCLUSION, FACECAPTURE, FACEINACTION,
        OK_ACTIONDONE, ERROR_MULTIPLEFACES, ERROR_FACEMISSING, ERROR_MUCHMOTION, OK_COUNTING, OK_DEFAULT,
        WARN_MOTION, WARN_LARGE_YAW, WARN_MOUTH_OCCLUSION_IN_MOTION, WARN_FACE_BIAS_RIGHT, WARN_FACE_BIAS_LEFT,
        WARN_FACE_BIAS_BOTTOM, WARN_FACE_BIAS_UP, WARN_WEAKLIGHT, WARN_TOOLIGHT, OK;

        /** Null for a code the detector does not define. */
        public static WarnCode fromCode(int code) {
            WarnCode[] all = values();
            return code >= 0 && code < all.length ? all[code] : null;
        }
    }

    /**
     * Where the detector stands with the face; its "status" is the constant's position in this list. The statuses
     * from NOFACE to FACECHECKOCCLUSION (other than FACEMOTIONREADY, when the action itself runs) are the
     * preparation before an action.
     */
    public enum ActionStatus {
        FACENODEFINE, NOFACE, FACECHECKSIZE, FACESIZEREADY, FACECENTERREADY, FACEFRONTALREADY, FACECAPTUREREADY,
        FACEMOTIONREADY, FACECHECKOCCLUSION;

        /** Null for a status the detector does not define. */
        public static ActionStatus fromStatus(int status) {
            ActionStatus[] all = values();
            return status >= 0 && status < all.length ? all[status] : null;
        }

        /** True while the face is being brought into place, when warn codes are worth counting. */
        public boolean isRecordable() {
            return this != FACENODEFINE && this != FACEMOTIONREADY;
        }
    }
}
