// Stand-in for the face/OCR SDK's BisBehavLog.
package com.veldavan.face.network.model;

public class BisBehavLog {
}
