// Stand-in for the face/OCR SDK's ValidateData.
package com.veldavan.face.network.model;

public class ValidateData {
}
