// Stand-in for the face/OCR SDK's verify request content (fastjson bean).
package com.veldavan.face.network.model;

public class ValidateContent {
    public String content;
    public String behavLog;
    public String contentSig;
    public String behavLogSig;
    public String bisToken;
}
