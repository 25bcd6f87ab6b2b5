// Stand-in for the face/OCR SDK's runtime info of a verify payload (fastjson bean).
package com.veldavan.face.network.model;

public class RuntimeInfo {
    public String hash;
    public String algVerison;
}
