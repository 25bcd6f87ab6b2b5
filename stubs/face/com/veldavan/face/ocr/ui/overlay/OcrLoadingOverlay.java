// Stand-in for the face/OCR SDK's loading overlay of the OCR page.
package com.veldavan.face.ocr.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OcrLoadingOverlay extends FrameLayout {
    private final TextView textView;

    public OcrLoadingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }
}
