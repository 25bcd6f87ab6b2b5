/*
 * Bottom "next" button whose enabled state and colours are switched by setButtonText. The four
 * colours are read from the document config once, in the constructor. A click on the inner button
 * is forwarded to the listener given through setOnClickListener.
 */
package com.veldavan.face.ocr.ui.widget;

import facesdk.DTFaceSdk;

import app.ocr.OcrUiConfig;

import contract.OcrContentView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.veldavan.face.ocr.R;

import faceutil.ToygerInitializer;

import ocrverify.OcrBaseView;

public class OCRBottomBtnView extends OcrBaseView implements OcrContentView.BottomButtonView {
    /**
     * Looked up in the layout and may be null, so every use checks it first.
     */
    public final Button nextButton;
    public View.OnClickListener clickListener;
    /**
     * -1 until the constructor resolves the configured colours; setButtonText relies on them being
     * set.
     */
    public int bgColorEnabled = -1;
    public int txtColorEnabled = -1;
    public int bgColorDisabled = -1;
    public int txtColorDisabled = -1;

    public OCRBottomBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nextButton = findViewById(R.id.ocr_comm_next_button);
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called with a null View, so it must not use its argument;
                    // with no listener the tap is ignored.
                    if (null != OCRBottomBtnView.this.clickListener) {

                        OCRBottomBtnView.this.clickListener.onClick(null);
                    }
                }
            });
        }
        // Resolved once; config changes made after construction do not reach this view.
        bgColorEnabled = OcrUiConfig.getDocConfig().getNextBgColor(DTFaceSdk.getInstance().getContext(), ToygerInitializer.getResourceId("dtf_ocr_theme"));
        txtColorEnabled = OcrUiConfig.getDocConfig().getNextTxtColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_white);
        bgColorDisabled = OcrUiConfig.getDocConfig().getNextDisableBgColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_gray_line);
        txtColorDisabled = OcrUiConfig.getDocConfig().getNextDisableTxtColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_white);
    }

    @Override
    public void setButtonText(String btnText, boolean enabled) {
        if (null != nextButton) {
            // Null or empty text keeps the current label, so a call can toggle the enabled state
            // alone.
            if (!TextUtils.isEmpty(btnText)) {
                nextButton.setText(btnText);
            }
            //background
            Drawable bgDraw = nextButton.getBackground();
            // Only a plain colour background is recoloured; any other drawable is left as it is.
            if (bgDraw instanceof ColorDrawable) {
                ((ColorDrawable) bgDraw).setColor(enabled ? bgColorEnabled : bgColorDisabled);
            }
            nextButton.setEnabled(enabled);
            nextButton.setTextColor(enabled ? txtColorEnabled : txtColorDisabled);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dtf_layout_bottom_btn;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Overrides View.setOnClickListener: the listener is kept for the inner button instead of
        // being attached to this view.
        clickListener = listener;
    }
}
