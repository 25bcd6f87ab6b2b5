// Stand-in for the face/OCR SDK's CameraSettings.
package camera;

public class CameraSettings {
}
