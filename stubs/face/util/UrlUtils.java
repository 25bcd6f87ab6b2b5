// Stand-in for the face/OCR SDK's UrlUtils.
package util;

public class UrlUtils {
}
