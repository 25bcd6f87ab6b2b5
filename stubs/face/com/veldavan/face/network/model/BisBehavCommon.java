// Stand-in for the face/OCR SDK's BisBehavCommon.
package com.veldavan.face.network.model;

public class BisBehavCommon {
}
