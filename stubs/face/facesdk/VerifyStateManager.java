// Stand-in for the face/OCR SDK's VerifyStateManager.
package facesdk;

public class VerifyStateManager {
}
