// Stand-in for the face/OCR SDK's IDTFragment.
package com.veldavan.face.api;

public interface IDTFragment {
}
