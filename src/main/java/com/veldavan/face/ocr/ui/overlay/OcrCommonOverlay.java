/*
 * Shows a confirm/cancel alert whose title, message and button labels can be replaced by a UI
 * listener reached through the static DTFOcrFacade.ocrListener. showAlert first wires the supplied
 * callback to the overlay's confirm and cancel events. It then resolves each text in turn, asking
 * the listener and keeping the caller's value when there is no listener or it returns null or
 * empty. The flag passed with each setter is true only when the listener's text was used.
 */
package com.veldavan.face.ocr.ui.overlay;

import facesdk.DTFaceSdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.verify.DTFOcrFacade;
import com.veldavan.face.ui.overlay.CommAlertOverlay;
import com.veldavan.face.verify.IOcrResultCallback;

import faceutil.ResourceUtil;

public class OcrCommonOverlay extends CommAlertOverlay {

    public OcrCommonOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAlert(String title, String msg, String okText, String exitText, final IDTUICallBack.MessageBoxCallBack callback) {
        // The button layout is chosen from the caller's exitText before any listener text can
        // replace it, so a custom cancel label alone never switches it.
        setButtonType(exitText != null);
        // With a null callback, this listener gives both buttons no action.
        this.setCommAlertOverlayListener(new CommAlertOverlay.CommAlertOverlayListener() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onOK();
                }
            }
        });

        IOcrResultCallback ocrResultCallback = DTFOcrFacade.ocrListener;
        IDTUIListener uiListener = null;
        if (ocrResultCallback != null) {
            uiListener = ocrResultCallback.getUiCustomListener();
        }

        boolean isTitleCustom = false;
        boolean isMsgCustom = false;
        boolean isExitCustom = false;
        boolean isOkCustom = false;

        // Null or empty answers are ignored by TextUtils.isEmpty, so the caller's title stands.
        if (uiListener != null) {
            String tmp = uiListener.onAlertTitle(title);
            if (!TextUtils.isEmpty(tmp)) {
                isTitleCustom = true;
                title = tmp;
            }
        }
        setTitleText(title, isTitleCustom);


        if (uiListener != null) {
            String tmp = uiListener.onAlertMessage(msg);
            if (!TextUtils.isEmpty(tmp)) {
                isMsgCustom = true;
                msg = tmp;
            }
        }
        setMessageText(msg, isMsgCustom);

        if (uiListener != null) {
            // The listener is offered the SDK's own cancel string as its default, not the caller's
            // exitText; a non-empty answer overrides exitText.
            String tmp = uiListener.onAlertCancelButton(ResourceUtil.getString(DTFaceSdk.getInstance().getContext(), R.string.dtf_ocr_exit_cancel, "dialogExitCancel"));
            if (!TextUtils.isEmpty(tmp)) {
                isExitCustom = true;
                exitText = tmp;
            }
        }
        setCancelText(exitText, isExitCustom);

        if (uiListener != null) {
            // As with cancel, the listener sees the SDK's confirm string rather than okText.
            String tmp = uiListener.onAlertOKButton(ResourceUtil.getString(DTFaceSdk.getInstance().getContext(), R.string.dtf_ocr_exit_sure, "dialogExitConfirm"));
            if (!TextUtils.isEmpty(tmp)) {
                isOkCustom = true;
                okText = tmp;
            }
        }
        setConfirmText(okText, isOkCustom);
    }
}
