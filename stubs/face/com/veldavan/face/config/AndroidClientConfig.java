// Stand-in for the face/OCR SDK's AndroidClientConfig.
package com.veldavan.face.config;

public class AndroidClientConfig {
}
