// Stand-in for the face/OCR SDK's Meta.
package com.veldavan.face.network.model;

public class Meta {
}
