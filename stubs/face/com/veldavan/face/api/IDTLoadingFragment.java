// Stand-in for the face/OCR SDK's IDTLoadingFragment.
package com.veldavan.face.api;

public interface IDTLoadingFragment {
}
