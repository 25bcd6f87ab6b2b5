// Stand-in for the face/OCR SDK's algorithm's face attributes.
package com.veldavan.toyger.base.algorithm;

import android.graphics.RectF;

public class TGFaceAttr {
    public RectF faceRegion;
    public float confidence;
    public float quality;
}
