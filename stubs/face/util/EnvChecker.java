// Stand-in for the face/OCR SDK's EnvChecker.
package util;

public class EnvChecker {
}
