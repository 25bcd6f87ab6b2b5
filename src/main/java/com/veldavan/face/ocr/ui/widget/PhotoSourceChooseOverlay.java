/*
 * Shows a bottom action sheet over a clickable mask that lets the user take a photo or pick one
 * from the album. The constructor inflates the sheet into this view, applies localized labels and
 * configured colors, and routes the two choices to a Listener set through
 * setPhotoSourceChooseClickListener. showWithAnimation makes the overlay visible and slides the
 * sheet up from below. Each choice and cancel hide it again with GONE.
 */
package com.veldavan.face.ocr.ui.widget;

import facesdk.DTFaceSdk;

import app.ocr.OcrUiConfig;

import contract.OcrContentView;

import display.DisplayUtil;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.R;

import faceutil.ResourceUtil;

/**
 * 照片来源选择覆盖视图
 *
 */
public class PhotoSourceChooseOverlay extends FrameLayout implements OcrContentView.PhotoSourceChooseView {
    /**
     * Checked on each click, so while it is null the two choice rows do nothing.
     */
    public Listener chooseClickListener = null;

    public PhotoSourceChooseOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Prevent semi-transparent mask clicks from penetrating
        setClickable(true);

        LayoutInflater.from(context).inflate(R.layout.dtf_layout_ocr_photo_source_choose, this);

        LinearLayout container = findViewById(R.id.ll_container);
        if (container != null) {
            // The 8 dp corner radius is converted with the SDK context, and the color comes from
            // the doc config with white as the fallback id.
            int radius = DisplayUtil.dp2px(DTFaceSdk.getInstance().getContext(), 8f);
            int color = OcrUiConfig.getDocConfig().getOcrActionSheetMaskColor(context, R.color.dtf_ocr_white);
            DisplayUtil.setRoundBackground(container, color, new float[]{radius,radius,0f,0f});
        }

        TextView cancelTextView = findViewById(R.id.txt_cancel);
        if (cancelTextView != null) {
            cancelTextView.setText(ResourceUtil.getLocalString(DTFaceSdk.getInstance().getContext(),
                    R.string.dtf_ocr_photo_source_choose_cancel, "chooseCancel"));
            int color = OcrUiConfig.getDocConfig().getChooseCancelColor(context, R.color.dtf_ocr_choose_photo_source_cancel_txt);
            cancelTextView.setTextColor(color);
            cancelTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only hides the overlay and sends nothing to the listener.
                    setVisibility(GONE);
                }
            });
        }

        TextView takePhotoTextView = findViewById(R.id.txt_take_photo);
        if (takePhotoTextView != null) {
            takePhotoTextView.setText(ResourceUtil.getLocalString(DTFaceSdk.getInstance().getContext(),
                    R.string.dtf_ocr_take_photo, "chooseTakePhoto"));
            int color = OcrUiConfig.getDocConfig().getChooseTakePhotoColor(context, R.color.dtf_ocr_choose_photo_source_txt);
            takePhotoTextView.setTextColor(color);
            takePhotoTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != chooseClickListener) {
                        // The listener is called before hiding, and the overlay stays visible if
                        // no listener is set.
                        chooseClickListener.onTakePhoto();
                        setVisibility(GONE);
                    }
                }
            });
        }

        TextView choosePhotoTextView = findViewById(R.id.txt_choose_photo);
        if (choosePhotoTextView != null) {
            choosePhotoTextView.setText(ResourceUtil.getLocalString(DTFaceSdk.getInstance().getContext(),
                    R.string.dtf_ocr_choose_photo_from_album, "chooseFromAlbum"));
            int color = OcrUiConfig.getDocConfig().getChooseFromAlbumColor(context, R.color.dtf_ocr_choose_photo_source_txt);
            choosePhotoTextView.setTextColor(color);
            choosePhotoTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != chooseClickListener) {
                        chooseClickListener.onChoosePhoto();
                        setVisibility(GONE);
                    }
                }
            });
        }
    }

    /**
     * 显示动画效果
     */
    public void showWithAnimation(Activity activity) {
        // Visibility is set first so the sheet is shown even if the animation setup fails.
        setVisibility(VISIBLE);
        final LinearLayout contentView = findViewById(R.id.ll_container);
        if (contentView != null) {
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The height is 0 until the container has been laid out, as on a first show, so
                // 164 dp is used as the slide distance instead.
                int contentHeight = contentView.getHeight();
                if (contentHeight == 0) {
                    contentHeight = DisplayUtil.dp2px(activity, 164f);
                }

                // Starting at the sheet's own height puts it just below its resting place.
                // Animating translationY to 0 then slides it up over 300 ms, slowing near the end.
                float startY = contentHeight;//屏幕下方
                contentView.setTranslationY(startY);

                ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", startY, 0f);

                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();

            } catch (Throwable e) {
                // On any failure the error is recorded and the container is left visible without
                // animation.
                RecordService.getInstance().recordException(e);
                contentView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void setPhotoSourceChooseClickListener(Listener listener) {
        this.chooseClickListener = listener;
    }
}
