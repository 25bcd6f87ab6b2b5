// Stand-in for the face/OCR SDK's FaceLoadingFragment.
package com.veldavan.face.ui.toyger;

public class FaceLoadingFragment {
}
