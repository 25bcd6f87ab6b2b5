// Stand-in for the face/OCR SDK's Blob.
package com.veldavan.face.network.model;

public class Blob {
}
