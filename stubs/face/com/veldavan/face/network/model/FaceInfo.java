// Stand-in for the face/OCR SDK's face box of a verify payload (fastjson bean).
package com.veldavan.face.network.model;

import android.graphics.Rect;

public class FaceInfo {
    public float confidence;
    public String feaVersion;
    public Rect rect;
}
