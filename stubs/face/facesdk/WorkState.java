// Stand-in for the face/OCR SDK's WorkState.
package facesdk;

public class WorkState {
}
