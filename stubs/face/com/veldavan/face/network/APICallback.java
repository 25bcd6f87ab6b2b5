// Stand-in for the face/OCR SDK's APICallback.
package com.veldavan.face.network;

public interface APICallback {
}
