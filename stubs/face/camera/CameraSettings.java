// Stand-in for the face/OCR SDK's camera settings.
package camera;

public final class CameraSettings {
    public static int previewWidth = 640;

    private CameraSettings() {
    }
}
