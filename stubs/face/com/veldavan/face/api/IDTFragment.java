// Stand-in for the face/OCR SDK's face-scan page contract (what the presenter drives).
package com.veldavan.face.api;

import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Map;

public interface IDTFragment {
    interface ICloseCallBack {
        void onClose();

        void onBack();
    }

    interface IDTCallBack {
        void onFaceRegionChange(Map<String, Object> params);

        void onElderAudioSwitch(boolean isOn);
    }

    void setCloseCallBack(ICloseCallBack callBack);

    void setDTCallBack(IDTCallBack callBack);

    FrameLayout getCameraContainer();

    FrameLayout getPhotinusContainer();

    boolean isActive();

    boolean onBackPressed();

    boolean hasShowMessageBox();

    void hideMessageBox();

    boolean onMessageBoxShow(String title, String message, String okText, String cancelText, String code,
                             IDTUICallBack.MessageBoxCallBack callBack);

    void onUILoadSuccess();

    void onCameraPreviewBegin(int type);

    void onCameraPreviewEnd();

    void onCameraSizeChanged(double ratio, double height);

    void onFaceTipsUpdateFace(String actionTitle, String promptTitle, Bundle extras);

    void onPhotinusBegin();

    void onPhotinusColorUpdate(int color);

    void onPhotinusEnd();

    void onPhotinusInterrupt();

    void onRetry(int retryCount);

    void onTimeChanged(int remaining, int total);

    void onVerifyBegin();

    void onVerifyEnd();
}
