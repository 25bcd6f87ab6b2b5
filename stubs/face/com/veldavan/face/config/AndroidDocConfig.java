// Stand-in for the face/OCR SDK's document-flow (OCR/NFC) client config (fastjson bean).
package com.veldavan.face.config;

public class AndroidDocConfig {
    public String token;
}
