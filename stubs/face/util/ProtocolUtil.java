// Stand-in for the face/OCR SDK's ProtocolUtil.
package util;

public class ProtocolUtil {
}
