/*
 * Second layout pass on tablets: it runs after the photo rectangle's new width is applied, then
 * sizes the mask using the stored preview size.
 */
package com.veldavan.face.ocr.ui.Fragment;

/**
 * ocr取景框矩形框设置
 */
public class PhotoRectWidthTask implements Runnable {
    public final RectMaskLayoutTask task;
    public final float screenWidth;

    public PhotoRectWidthTask(RectMaskLayoutTask task, float screenWidth) {
        this.task = task;
        this.screenWidth = screenWidth;
    }

    @Override
    public void run() {
        task.fragment.initRectMaskUI((int) task.previewWidth, (int) task.previewHeight, screenWidth);
    }
}
