// Stand-in for the face/OCR SDK's FaceInfo.
package com.veldavan.face.network.model;

public class FaceInfo {
}
