// Stand-in for the face/OCR SDK's WishConfig.
package com.veldavan.face.config;

public class WishConfig {
}
