// Stand-in for the face/OCR SDK's network callback.
package com.veldavan.face.network;

public interface APICallback<T> {
    void onSuccess(T result);

    void onError(String code, String msg, String subMsg);
}
