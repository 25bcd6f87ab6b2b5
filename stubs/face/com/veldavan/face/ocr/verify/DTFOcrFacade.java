// Stand-in for the face/OCR SDK's OCR entry (reached by reflection from FaceLoadingActivity).
package com.veldavan.face.ocr.verify;

import android.content.Context;
import android.content.Intent;

import com.veldavan.face.ocr.ui.OCRPortActivity;
import com.veldavan.face.verify.IOcrResultCallback;

import java.util.Map;

public final class DTFOcrFacade {
    public static IOcrResultCallback ocrListener;

    private DTFOcrFacade() {
    }

    static void updateOcrCallback(IOcrResultCallback callback) {
        ocrListener = callback;
    }

    /** Opens the OCR page (portrait). */
    static void startOcr(Context context, Map<String, Object> extParams) {
        Intent intent = new Intent(context, OCRPortActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
