// Stand-in for the face/OCR SDK's upload config (fastjson bean).
package com.veldavan.face.config;

public class Upload {
    public Object captureConfig;
    public boolean chameleonFrameEnable;
    public OSSConfig ossConfig;
    public OSSConfig chameleonOssConfig;
}
