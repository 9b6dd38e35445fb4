// Stand-in for the Advance AI liveness SDK's camera helper (vendor code, not in the repo): looks the cameras up
// through android.hardware.Camera (under Robolectric, the cameras a test adds with ShadowCamera.addCameraInfo).
package app.util;

import android.hardware.Camera;

public class CameraUtil {
    /** The front camera's id, else the first camera's, else -1 when the device has none. */
    public static int findFrontCameraId() {
        int count = Camera.getNumberOfCameras();
        for (int id = 0; id < count; id++) {
            Camera.CameraInfo info = getCameraInfo(id);
            if (info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return id;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /** Null when there is no camera with that id. */
    public static Camera.CameraInfo getCameraInfo(int cameraId) {
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
            return info;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
