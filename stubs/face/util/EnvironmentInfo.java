// Stand-in for the face/OCR SDK's EnvironmentInfo.
package util;

public class EnvironmentInfo {
}
