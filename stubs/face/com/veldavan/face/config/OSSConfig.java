// Stand-in for the face/OCR SDK's upload-bucket config (fastjson bean).
package com.veldavan.face.config;

public class OSSConfig {
    public String BucketName;
    public String FileNamePrefix;
}
