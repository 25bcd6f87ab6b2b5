// Stand-in for the face/OCR SDK's ResourceUtil.
package faceutil;

public class ResourceUtil {
}
