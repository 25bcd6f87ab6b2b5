// Stand-in for the face/OCR SDK's FaceVerifyResult.
package faceverify;

public class FaceVerifyResult {
}
