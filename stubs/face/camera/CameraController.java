// Stand-in for the face/OCR SDK's camera control (the front camera through android.hardware.Camera).
package camera;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public class CameraController {
    private Camera camera;

    public Camera getCamera() {
        return camera;
    }

    /** Opens the front camera (or the first one); returns it, or null. */
    public Camera open(boolean front) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count && camera == null; i++) {
            Camera.getCameraInfo(i, info);
            if (!front || info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                camera = Camera.open(i);
            }
        }
        return camera;
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void stopCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
