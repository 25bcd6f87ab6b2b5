// Stand-in for the face/OCR SDK's VerifyCallback.
package baseverify;

public class VerifyCallback {
}
