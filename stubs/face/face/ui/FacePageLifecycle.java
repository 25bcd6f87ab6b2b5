// Stand-in for the face/OCR SDK's FacePageLifecycle.
package face.ui;

public interface FacePageLifecycle {
}
