// Stand-in for the face/OCR SDK's CameraController.
package camera;

public class CameraController {
}
