/*
 * Static guide screen shown before liveness: the constructor fills the title and message from
 * string resources with colours from the document config. It swaps in a configured guide image
 * when one exists.
 */
package com.veldavan.face.ocr.ui.widget;

import facesdk.DTFaceSdk;

import app.ocr.OcrUiConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavan.face.ocr.R;

import faceutil.ResourceUtil;

import ocrverify.OcrBaseView;

/**
 * Liveness guide view: title, message and guide image. Here we call it 'LivenessGuide'
 */
public class OCRLivenessGuideView extends OcrBaseView {

    public OCRLivenessGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Texts are resolved against the context held by DTFaceSdk rather than this view's
        // context.
        TextView title = findViewById(R.id.dtf_ocr_goto_liveness_title);
        if (title != null) {
            title.setText(ResourceUtil.getString(DTFaceSdk.getInstance().getContext(), R.string.dtf_face_name, "livenessTips"));
            title.setTextColor(OcrUiConfig.getDocConfig().getLivenessTipsColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_black_text));
        }
        TextView msg = findViewById(R.id.dtf_ocr_goto_liveness_message);
        // Each view is looked up and skipped if the layout lacks it.
        if (msg != null) {
            msg.setText(ResourceUtil.getString(DTFaceSdk.getInstance().getContext(), R.string.dtf_ocr_take_photo_tips, "livenessMsg"));
            msg.setTextColor(OcrUiConfig.getDocConfig().getLivenessMsgColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_liveness_hint));
        }
        ImageView img = findViewById(R.id.iv_liveness_guide);
        if (img != null) {
            // With no configured bitmap the layout's own image stays.
            Bitmap imgBmp = OcrUiConfig.getLivenessImg();
            if (imgBmp != null) {
                img.setImageBitmap(imgBmp);
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dtf_layout_liveness_guide;
    }
}
