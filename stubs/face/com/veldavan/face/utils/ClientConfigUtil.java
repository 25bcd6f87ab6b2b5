// Stand-in for the face/OCR SDK's ClientConfigUtil.
package com.veldavan.face.utils;

public class ClientConfigUtil {
}
