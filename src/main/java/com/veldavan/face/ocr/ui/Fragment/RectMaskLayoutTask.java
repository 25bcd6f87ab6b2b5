/*
 * Layout step posted when the camera surface changes. It reads the real screen width. On tablets
 * it first widens the photo rectangle to half the screen, then posts a second pass so the mask
 * reads the new width after layout. On phones it sizes the mask right away.
 */
package com.veldavan.face.ocr.ui.Fragment;

import facesdk.DTFaceSdk;

import uiutil.UiUtils;

import android.view.ViewGroup;

public class RectMaskLayoutTask implements Runnable {
    public final OCRTakePhotoFragment fragment;
    public final double previewWidth;
    public final double previewHeight;

    public RectMaskLayoutTask(OCRTakePhotoFragment fragment, double previewWidth, double previewHeight) {
        this.fragment = fragment;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    @Override
    public void run() {
        float screenWidth = UiUtils.getRealScreenSize(DTFaceSdk.getInstance().getContext()).x;
        if (DTFaceSdk.getInstance().isPad()) {
            fragment.viewPhotoRect = fragment.getPhotoRect();
            ViewGroup.LayoutParams layoutParams = fragment.viewPhotoRect.getLayoutParams();
            layoutParams.width = (int) (screenWidth * 0.5);
            fragment.viewPhotoRect.setLayoutParams(layoutParams);
            // Posting defers initRectMaskUI until the new width has been laid out.
            fragment.viewPhotoRect.post(new PhotoRectWidthTask(this, screenWidth));
        } else {
            fragment.initRectMaskUI((int) previewWidth, (int) previewHeight, screenWidth);
        }
    }
}
