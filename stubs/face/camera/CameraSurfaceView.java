// Stand-in for the face/OCR SDK's camera preview surface.
package camera;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import facesdk.VerifyStateManager;

@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final CameraController controller = new CameraController();
    private VerifyStateManager cameraCallback;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public CameraController getCameraInterface() {
        return controller;
    }

    /** Opens the camera (front when asked); the preview starts once the surface exists. */
    public void initCamera(Activity activity, boolean front, boolean startPreview, Object options) {
        try {
            controller.open(front);
        } catch (RuntimeException e) {
            com.veldavan.face.log.RecordService.getInstance().recordException(e);
        }
    }

    /** Who gets the preview frames. */
    public void setCameraCallback(VerifyStateManager callback) {
        this.cameraCallback = callback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (controller.getCamera() != null) {
            try {
                controller.getCamera().setPreviewDisplay(holder);
                controller.getCamera().startPreview();
            } catch (Exception e) {
                com.veldavan.face.log.RecordService.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        controller.stopPreview();
    }
}
