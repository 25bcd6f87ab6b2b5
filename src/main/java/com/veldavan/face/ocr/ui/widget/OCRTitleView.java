/*
 * Builds the OCR title bar with a back or close control whose click is forwarded to a stored
 * View.OnClickListener. At construction it reads an optional UI customization listener from
 * DTFOcrFacade.ocrListener, which can move the control to the right and swap its icon. Any failure
 * in that customization is recorded instead of thrown.
 */
package com.veldavan.face.ocr.ui.widget;

import app.ocr.OcrUiConfig;

import contract.OcrContentView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.verify.DTFOcrFacade;
import com.veldavan.face.verify.IOcrResultCallback;

import ocrverify.OcrBaseView;

public class OCRTitleView extends OcrBaseView implements OcrContentView.TitleView {
    /**
     * Set through setOnClickListener, which here stores the listener instead of attaching it to
     * this view.
     */
    public View.OnClickListener backClickListener;

    public OCRTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not null-checked, so the layout must contain this id or the constructor throws.
        FrameLayout backLy = findViewById(R.id.ocr_comm_back_button);
        backLy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backClickListener != null) {
                    // The listener receives null rather than the clicked view, so it must not rely
                    // on its argument.
                    backClickListener.onClick(null);
                }
            }
        });
        try {
            IDTUIListener uiListener = null;
            IOcrResultCallback ocrListener = DTFOcrFacade.ocrListener;
            if (ocrListener != null) {
                uiListener = ocrListener.getUiCustomListener();
            }
            // Without a customization listener, the layout's default position and icon are kept.
            if (uiListener != null) {
                if (!uiListener.onIsPageScanCloseImageLeft()) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backLy.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT;
                    backLy.setLayoutParams(layoutParams);
                }
                View closeImg = findViewById(R.id.ocr_comm_back_icon);

                // Only positive resource ids are applied, so 0 or less keeps the layout's icon.
                int closeResId = uiListener.onPageScanCloseImage();
                if (closeImg != null) {
                    if (closeResId > 0) {
                        if (closeImg instanceof ImageView) {
                            ((ImageView) closeImg).setImageResource(closeResId);
                        } else {
                            closeImg.setBackgroundResource(closeResId);
                        }
                    }
                    // This is applied after the resource id, so for an ImageView the bitmap wins
                    // over closeResId. It is only reached when a customization listener exists.
                    Bitmap bitmap = OcrUiConfig.getExitIcon();
                    if (bitmap != null) {
                        if (closeImg instanceof ImageView) {
                            ((ImageView) closeImg).setImageBitmap(bitmap);
                        }
                    }
                }
            }
        } catch (Exception e1) {
            // Any exception, such as from the layout params cast, stops the remaining
            // customization but leaves the already configured title bar in place.
            RecordService.getInstance().recordEvent(4, "ocrTitleInitEx", "errMsg", Log.getStackTraceString(e1));
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dtf_ocr_section_layout_action_bar;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        backClickListener = listener;
    }

}
