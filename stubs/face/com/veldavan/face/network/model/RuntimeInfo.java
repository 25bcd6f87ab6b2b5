// Stand-in for the face/OCR SDK's RuntimeInfo.
package com.veldavan.face.network.model;

public class RuntimeInfo {
}
