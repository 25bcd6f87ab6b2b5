// Stand-in for the face/OCR SDK's OSSConfig.
package com.veldavan.face.config;

public class OSSConfig {
}
