// Stand-in for the face/OCR SDK's blob of a verify payload (fastjson bean).
package com.veldavan.face.network.model;

public class Blob {
    public String blobVersion;
    public BlobElem[] blobElem;
}
