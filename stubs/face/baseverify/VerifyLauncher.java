// Stand-in for the face/OCR SDK's VerifyLauncher.
package baseverify;

public class VerifyLauncher {
}
