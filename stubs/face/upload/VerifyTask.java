// Stand-in for the face/OCR SDK's VerifyTask.
package upload;

public class VerifyTask {
}
