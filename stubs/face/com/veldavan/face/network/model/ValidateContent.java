// Stand-in for the face/OCR SDK's ValidateContent.
package com.veldavan.face.network.model;

public class ValidateContent {
}
