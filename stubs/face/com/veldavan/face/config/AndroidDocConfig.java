// Stand-in for the face/OCR SDK's AndroidDocConfig.
package com.veldavan.face.config;

public class AndroidDocConfig {
}
