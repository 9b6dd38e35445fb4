// Stand-in for the Advance AI liveness SDK's JNI bridge (vendor code with a native detector library, not in the
// repo and not loadable on this JVM). The stand-in detector is the Java one in com.liveness.detection.LivenessActivity,
// so it is always available.
package aai.v2liveness;

class LivenessJNI {
    static boolean isAvailable() {
        return true;
    }

    /** Whether the detector checks the face for occlusion (eyes, mouth): the Java detector has no such check. */
    static boolean occlusionEnabled = false;

    static boolean occOpened() {
        return occlusionEnabled;
    }
}
