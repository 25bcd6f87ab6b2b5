// Stand-in for the face/OCR SDK's OCR result callback of the caller.
package com.veldavan.face.verify;

import com.veldavan.face.api.IDTUIListener;

public interface IOcrResultCallback {
    IDTUIListener getUiCustomListener();
}
