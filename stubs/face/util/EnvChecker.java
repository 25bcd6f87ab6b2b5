// Stand-in for the face/OCR SDK's device check (OS version, front camera, CPU).
package util;

import android.hardware.Camera;
import android.os.Build;

public final class EnvChecker {
    public enum EnvResult {
        ENV_SUCCESS, ENV_ERROR_LOW_OS, ENV_ERROR_NO_FRONT_CAMERA, ENV_ERROR_UNSUPPORTED_CPU
    }

    private EnvChecker() {
    }

    @SuppressWarnings("deprecation")
    public static EnvResult check() {
        if (Build.VERSION.SDK_INT < 21) {
            return EnvResult.ENV_ERROR_LOW_OS;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        boolean front = false;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            front |= info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        if (!front) {
            return EnvResult.ENV_ERROR_NO_FRONT_CAMERA;
        }
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("arm")) {
                return EnvResult.ENV_SUCCESS;
            }
        }
        return EnvResult.ENV_ERROR_UNSUPPORTED_CPU;
    }
}
