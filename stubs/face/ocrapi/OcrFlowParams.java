// Stand-in for the face/OCR SDK's take-photo page contract and its callback.
package ocrapi;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.SurfaceView;

import app.ocr.OcrConstants;

import com.veldavan.face.api.IDTUICallBack;

public interface OcrFlowParams {
    boolean onBackPressed();

    boolean onMessageBoxShow(String title, String message, String positiveButtonText, String negativeButtonText,
                             String code, IDTUICallBack.MessageBoxCallBack messageBoxCallBack);

    void onVerifyBegin();

    void onVerifyEnd();

    void setOCRCallback(Callback callback);

    void onSurfaceChanged(double previewWidth, double previewHeight);

    void setTakenPicture(Bitmap bitmap);

    interface Callback {
        OcrConstants.OcrStage getStage();

        SurfaceView getSurfaceView();

        void onConfirm(Bitmap bitmap, RectF crop);

        void onExit();

        /** Asks for the flash on or off; returns the state the camera is in afterwards. */
        boolean onFlashChange(boolean open);

        void onRetake();

        void onTakePhotoClick();
    }
}
