// Stand-in for the face/OCR SDK's NavigatePage.
package com.veldavan.face.config;

public class NavigatePage {
}
