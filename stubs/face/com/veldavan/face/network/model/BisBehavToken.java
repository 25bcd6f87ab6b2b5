// Stand-in for the face/OCR SDK's BisBehavToken.
package com.veldavan.face.network.model;

public class BisBehavToken {
}
