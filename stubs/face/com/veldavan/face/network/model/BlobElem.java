// Stand-in for the face/OCR SDK's BlobElem.
package com.veldavan.face.network.model;

public class BlobElem {
}
