// Stand-in for the face/OCR SDK's verify payload data (fastjson bean).
package com.veldavan.face.network.model;

public class ValidateData {
    public Blob blob;
    public Meta meta;
}
