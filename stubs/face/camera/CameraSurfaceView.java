// Stand-in for the face/OCR SDK's CameraSurfaceView.
package camera;

public class CameraSurfaceView {
}
