// Stand-in for the face/OCR SDK's VerifyContentUploader.
package upload;

public class VerifyContentUploader {
}
