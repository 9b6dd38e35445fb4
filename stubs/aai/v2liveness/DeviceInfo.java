// Stand-in for the Advance AI liveness SDK's device info (vendor code, not in the repo): the camera the detection
// uses, the front one (app.util.CameraUtil).
package aai.v2liveness;

import app.util.CameraUtil;

class DeviceInfo {
    static int getCameraId() {
        return CameraUtil.findFrontCameraId();
    }
}
