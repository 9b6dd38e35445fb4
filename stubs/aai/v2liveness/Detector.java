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
        OK, OK_ACTIONDONE;

        /** Null for a code the detector does not define. */
        public static WarnCode fromCode(int code) {
            WarnCode[] all = values();
            return code >= 0 && code < all.length ? all[code] : null;
        }
    }

    /** Where the detector stands with the face; its "status" is the constant's position in this list. */
    public enum ActionStatus {
        NO_FACE, PREPARING, IN_ACTION;

        /** Null for a status the detector does not define. */
        public static ActionStatus fromStatus(int status) {
            ActionStatus[] all = values();
            return status >= 0 && status < all.length ? all[status] : null;
        }

        /** True while the face is being brought into place, when warn codes are worth counting. */
        public boolean isRecordable() {
            return this == PREPARING;
        }
    }
}
