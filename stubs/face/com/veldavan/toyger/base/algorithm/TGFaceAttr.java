// Stand-in for the face/OCR SDK's TGFaceAttr.
package com.veldavan.toyger.base.algorithm;

public class TGFaceAttr {
}
