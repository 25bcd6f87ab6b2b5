/*
 * Shows the card photo step of the OCR flow. It has an image area that holds either a captured
 * bitmap or a default picture for the card side, plus top and bottom tips, a requirements button
 * and a take-photo button. The constructor finds these views, applies colors and icons from
 * OcrUiConfig, and routes image and button clicks to a CardPhotoView.Listener that is stored later
 * through setOnClickListener. updatePhoto swaps the image and resizes the image area once it has a
 * width. Only when no bitmap is given does it reset the tips through setTipsText.
 */
package com.veldavan.face.ocr.ui.widget;

import facesdk.DTFaceSdk;

import app.ocr.OcrUiConfig;

import contract.OcrContentView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavan.face.ocr.R;

import faceutil.ResourceUtil;
import faceutil.ToygerInitializer;

import uiutil.ViewUtils;

import ocrverify.OcrBaseView;

/**
 * 证件照照片指导截图
 *
 */
public class OCRPhotoView extends OcrBaseView implements OcrContentView.CardPhotoView {
    /**
     * Each view field is taken from the layout in the constructor and is null if the layout lacks
     * that id, so every use checks it first.
     */
    public final TextView requireButton;
    public final TextView topTipsView;
    public final TextView bottomTipsView;
    /**
     * Read at click time, so a listener set after construction still receives clicks, and clicks
     * that happen before it is set are dropped.
     */
    public OcrContentView.CardPhotoView.Listener clickListener;
    public final Drawable frontDefaultDrawable;
    public final Drawable backDefaultDrawable;

    public OCRPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The image area is looked up again in updatePhoto rather than cached, so both places must
        // use the same id.
        ImageView contentView = findViewById(R.id.ocr_take_photo_img_content);
        if (contentView != null) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onPhotoClick();
                    }
                }
            });
        }

        requireButton = findViewById(R.id.ocr_take_photo_require_button);
        if (requireButton != null) {
            requireButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onHelpClick();
                    }
                }
            });

            // The color comes from the doc config, which is also given the theme color id as its
            // default choice.
            int color = OcrUiConfig.getDocConfig().getTakeRequestColor(DTFaceSdk.getInstance().getContext(), ToygerInitializer.getColorId("dtf_ocr_theme"));
            requireButton.setTextColor(color);

        }

        topTipsView = findViewById(R.id.ocr_take_photo_top_tips);
        if (topTipsView != null) {
            int color = OcrUiConfig.getDocConfig().getInfoTipsColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_black_text);
            topTipsView.setTextColor(color);
        }
        bottomTipsView = findViewById(R.id.ocr_take_photo_bottom_tips);
        if (bottomTipsView != null) {
            int color = OcrUiConfig.getDocConfig().getBottomTipsColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_gray_text);
            bottomTipsView.setTextColor(color);
        }

        View takePhotoButton = findViewById(R.id.ocr_take_photo_take_button);
        if (takePhotoButton != null) {
            ViewUtils.setIconDrawable(takePhotoButton, OcrUiConfig.getChooseEnterIcon());
        }
        // Either drawable may be absent; ViewUtils.setIconDrawable is also given a mipmap id to
        // fall back on.
        frontDefaultDrawable = OcrUiConfig.getFrontDefaultImage();
        backDefaultDrawable = OcrUiConfig.getBackDefaultImage();
    }

    @Override
    public int getLayoutID() {
        // The constructor looks up its ids right after super, so every id it expects must be in
        // this layout.
        return R.layout.dtf_ocr_section_layout_photo;
    }

    @Override
    public void updatePhoto(boolean isFront, Bitmap bitmap) {
        View contentView = findViewById(R.id.ocr_take_photo_img_content);
        if (contentView != null) {
            // A captured bitmap replaces the picture, and a view that is not an ImageView shows it
            // as its background instead.
            if (bitmap != null) {

                if (contentView instanceof ImageView) {
                    ((ImageView) contentView).setImageBitmap(bitmap);
                } else {
                    contentView.setBackground(new BitmapDrawable(DTFaceSdk.getInstance().getContext().getResources(), bitmap));
                }
            } else {
                // With no bitmap, the card side picks both the configured drawable and the mipmap
                // id passed with it to setIconDrawable.
                int defaultResId;
                Drawable defaultImgDrawable;
                if (isFront) {
                    defaultImgDrawable = frontDefaultDrawable;
                    defaultResId = R.mipmap.dtf_ocr_idcard_front_default;
                } else {
                    defaultImgDrawable = backDefaultDrawable;
                    defaultResId = R.mipmap.dtf_ocr_idcad_back_default;
                }

                ViewUtils.setIconDrawable(contentView, defaultImgDrawable, defaultResId);
            }
            // Posted so the height is computed from the width the view has after layout. The
            // height is the width times 0.60655737, truncated, so 1000 px wide gives 606 px high;
            // a width that is still 0 gives a height of 0.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    int contentWidth = contentView.getWidth();
                    int height = (int) (contentWidth * 0.60655737f);
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    layoutParams.height = height;
                    contentView.setLayoutParams(layoutParams);

                }
            });
        }

        // Tips are reset only for the empty state, so showing a bitmap leaves whatever tips were
        // last set.
        if (bitmap == null) {
            String s = ResourceUtil.getLocalString(DTFaceSdk.getInstance().getContext(), isFront ? R.string.dtf_ocr_top_tips_front : R.string.dtf_ocr_top_tips_back,
                    (isFront ? "frontInfoTips" : "backInfoTips"));
            String s1 = ResourceUtil.getLocalString(DTFaceSdk.getInstance().getContext(), isFront ? R.string.dtf_ocr_bottom_tips_front : R.string.dtf_ocr_bottom_tips_back,
                    (isFront ? "frontInfoBottomTips" : "backInfoBottomTips"));
            setTipsText(s, s1);
        }
    }

    /**
     * Also refreshes the requirements button label on every call, so callers that set custom tips
     * keep that label in place.
     */
    public void setTipsText(String topText, String bottomText) {
        if (topTipsView != null) {
            topTipsView.setText(topText);
        }
        if (bottomTipsView != null) {
            bottomTipsView.setText(bottomText);
        }
        if (requireButton != null) {
            requireButton.setText(ResourceUtil.getLocalString(DTFaceSdk.getInstance().getContext(), R.string.dtf_ocr_take_requirements, "takeRequireTxt"));
        }
    }

    /**
     * This replaces the View listener setter for this section, so clicks go only through
     * CardPhotoView.Listener.
     */
    @Override
    public void setOnClickListener(Listener listener) {
        this.clickListener = listener;
    }
}
