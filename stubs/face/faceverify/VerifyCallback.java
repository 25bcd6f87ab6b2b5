// Stand-in for the face/OCR SDK's VerifyCallback.
package faceverify;

public class VerifyCallback {
}
