// Stand-in for the face/OCR SDK's OCR flow listener (what the content page asks of the flow).
package ocrapi;

import android.graphics.Bitmap;

import app.ocr.OcrConstants;
import app.ocr.OcrVerifyController;

import com.veldavan.face.network.model.OCRInfo;

import model.OcrIdentityResult;

public interface OcrListener {
    boolean checkPermission();

    void choosePhoto();

    OcrConstants.OcrStage getCurrentStage();

    OcrVerifyController getOCRTakePhotoPresenter();

    OcrConstants.OcrStage nextStage(OcrIdentityResult result);

    void onExit();

    void startOCRIdentify(Bitmap bitmap, String photoPath);

    /** Returns one of the OcrConstants codes (e.g. ocr_info_valid). */
    String updateOcrInfo(OCRInfo info);
}
