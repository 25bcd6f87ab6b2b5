// Stand-in for the face/OCR SDK's VerifyResultHolder.
package facesdk;

public class VerifyResultHolder {
}
