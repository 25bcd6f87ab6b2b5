// Stand-in for the face/OCR SDK's "wish" (read-aloud) flow config (fastjson bean).
package com.veldavan.face.config;

public class WishConfig {
    public String wishContent;
}
