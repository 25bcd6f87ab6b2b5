// Stand-in for the face/OCR SDK's ToygerWebView.
package com.veldavan.face.ui.widget;

public class ToygerWebView {
}
