/*
 * Contract for starting document OCR verification from an Activity, with results delivered through
 * a listener.
 */
package app.ocr;

import android.app.Activity;
import android.graphics.Bitmap;

import ocrapi.OcrFlowParams;
import ocrapi.OcrListener;

public interface OcrVerifyController {
    Bitmap getBitmap();

    void setListener(OcrListener listener);

    void startVerify(Activity activity, OcrFlowParams params);
}
