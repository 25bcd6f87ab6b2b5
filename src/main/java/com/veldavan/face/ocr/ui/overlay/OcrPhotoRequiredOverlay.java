/*
 * A clickable panel that shows either the ID-card photo requirements or, after a failed identity
 * check, the failure reasons with a retake or re-upload link. showRequirement picks the strings
 * and the stored callback for the chosen mode, then bindContent applies the image, close icon,
 * title colour and error-section visibility for that mode. The callback stored by the
 * MessageBoxCallBack overload of setOnClickListener fires only from the retry link; the close icon
 * just hides the panel.
 */
package com.veldavan.face.ocr.ui.overlay;

import facesdk.DTFaceSdk;

import app.ocr.OcrConstants;
import app.ocr.OcrUiConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.ocr.R;

import java.util.Locale;

import faceutil.ResourceUtil;
import faceutil.SuitableChecker;
import faceutil.ToygerInitializer;

/**
 * Material dialog "拍摄身份证要求" we call it 'PhotoRequiredOverlay'
 */
public class OcrPhotoRequiredOverlay extends FrameLayout {

    /**
     * Read when showRequirement runs, so it must be set first; a later change does not reach a
     * retry link that is already bound.
     */
    public IDTUICallBack.MessageBoxCallBack callback;
    public final ImageView closeView;

    public OcrPhotoRequiredOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable, the panel consumes touches so they do not fall through to the views
        // underneath.
        setClickable(true);
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        closeView = findViewById(R.id.ocr_identity_error_page_close);
        if (closeView != null) {
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only hides the panel; no callback is told.
                    setVisibility(INVISIBLE);
                }
            });
        }
    }

    public void showRequirement(boolean isIdCardIdentityError, String retryType) {
        Context context = getContext();

        String mainTitle = "";
        String keyRuleTitleStr = "";
        String keyRuleTips = "";
        String retryTipsStr = "";
        IDTUICallBack.MessageBoxCallBack msgBoxCallBack = null;
        // Passed to bindContent as its mode flag, so it is true only in the identity-error branch.
        boolean needRetryTv = false;

        if (isIdCardIdentityError) {
            needRetryTv = true;
            msgBoxCallBack = this.callback;
            mainTitle = ResourceUtil.getString(context, R.string.dtf_ocr_idcard_identity_error, "dialogIdentityFailTitle");
            keyRuleTitleStr = ResourceUtil.getString(getContext(), R.string.dtf_ocr_idcard_photo_unsatisfied, "dialogIdentityFailRequireTitle");
            keyRuleTips = ResourceUtil.getString(getContext(), R.string.dtf_ocr_idcard_photo_unsatisfied_tips, "dialogIdentityFailRequireMsg");
            // Only the exact value CAMERA_SOURCE gives the retake text; null or any other value gives
            // the re-upload text.
            if (OcrConstants.CAMERA_SOURCE.equals(retryType)) {
                retryTipsStr = ResourceUtil.getString(getContext(), R.string.dtf_ocr_idcard_re_take_photo, "dialogIdentityFailRetry");
            } else {
                retryTipsStr = ResourceUtil.getString(getContext(), R.string.dtf_ocr_idcard_re_upload, "dialogIdentityFailReUpload");
            }
        } else {
            // In requirement mode only the title is filled; the rule and retry strings stay empty
            // and the callback goes unused, since bindContent wires it only in error mode.
            msgBoxCallBack = this.callback;
            String title = ResourceUtil.getString(context, R.string.dtf_ocr_take_requirements, "takeRequireTitle");
            mainTitle = title;
        }
        bindContent(needRetryTv, mainTitle, keyRuleTitleStr, keyRuleTips, retryTipsStr, msgBoxCallBack);
    }

    /**
     * Every view lookup is null-checked, so a layout that lacks one of these views just skips that
     * part.
     */
    public void bindContent(boolean isIdCardIdentityError, String mainTitle, String keyRuleTitleStr, String keyRuleTips, String retryTipsStr, IDTUICallBack.MessageBoxCallBack msgBoxCallBack) {
        ImageView top = findViewById(R.id.img_ocr_identity_take_photo_require);
        if (top != null) {
            Bitmap img = null;
            if (isIdCardIdentityError) {
                img = OcrUiConfig.getDialogIdentifyFailImage();
            } else {
                img = OcrUiConfig.getTakeRequestImg();
            }
            // A configured bitmap wins; otherwise the language picks the built-in image, for
            // example "en-us" gives the English one while "zh-cn" or an empty language gives the
            // default one, in both modes.
            if (img != null) {
                top.setImageBitmap(img);
            } else {
                String lang = SuitableChecker.getSystemLanguage().toLowerCase(Locale.ENGLISH);
                if (!TextUtils.isEmpty(lang) && !lang.startsWith("zh")) {//非中文
                    top.setImageResource(R.mipmap.dtf_ocr_take_photo_require_en);
                } else {
                    top.setImageResource(R.mipmap.dtf_ocr_take_photo_require);
                }
            }
        }
        if (closeView != null) {
            Bitmap img = null;
            if (isIdCardIdentityError) {
                img = OcrUiConfig.getDialogIdentifyFailExitIcon();
            } else {
                img = OcrUiConfig.getTakeRequestExitIcon();
            }
            // Without a configured icon the close view keeps its layout image.
            if (img != null) {
                closeView.setImageBitmap(img);
            }
        }
        TextView mainTitleView = findViewById(R.id.dtf_ocr_identity_error_title);
        if (mainTitleView != null) {
            mainTitleView.setText(mainTitle);
            // The resource id is the fallback handed to the mode's config getter, and that
            // getter's result is the colour applied.
            int xmlColor = R.color.dtf_ocr_black_text;
            int resolveColor = xmlColor;
            if (isIdCardIdentityError) {
                resolveColor = OcrUiConfig.getDocConfig().getDialogIdentifyFailTitleColor(DTFaceSdk.getInstance().getContext(), xmlColor);
            } else {
                resolveColor = OcrUiConfig.getDocConfig().getTakeRequestTitleColor(DTFaceSdk.getInstance().getContext(), xmlColor);
            }
            mainTitleView.setTextColor(resolveColor);
        }

        //got error, it is identity result page
        View llError = findViewById(R.id.ll_identify_err);
        // The error section is visible only in identity-error mode and is removed from the layout
        // otherwise.
        if (llError != null) {
            llError.setVisibility(isIdCardIdentityError ? View.VISIBLE : View.GONE);
        }
        if (isIdCardIdentityError) {
            TextView errorTv = findViewById(R.id.dtf_ocr_identity_error_request_title);
            if (errorTv != null) {
                errorTv.setText(keyRuleTitleStr);
                errorTv.setTextColor(OcrUiConfig.getDocConfig().getDialogIdentifyFailTxtColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_black_text));
            }
            TextView errorTipsTv = findViewById(R.id.dtf_ocr_identity_error_request_tips);
            if (errorTipsTv != null) {
                errorTipsTv.setText(keyRuleTips);
                errorTipsTv.setTextColor(OcrUiConfig.getDocConfig().getDialogIdentifyFailHintColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_gray_text));
            }
            TextView retryTips = findViewById(R.id.ocr_identity_error_retry);
            if (retryTips != null) {
                retryTips.setText(retryTipsStr);
                // This first colour is overwritten by the config-resolved colour set on the next
                // line.
                retryTips.setTextColor(ToygerInitializer.getResourceId("dtf_ocr_theme"));
                retryTips.setTextColor(OcrUiConfig.getDocConfig().getDialogIdentifyFailConfirmColor(DTFaceSdk.getInstance().getContext(), ToygerInitializer.getResourceId("dtf_ocr_theme")));
                retryTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no callback a tap does nothing and the panel stays shown; otherwise
                        // the panel is hidden before onOK runs.
                        if (msgBoxCallBack != null) {
                            setVisibility(INVISIBLE);
                            msgBoxCallBack.onOK();
                        }
                    }
                });
            }
        }
    }

    /**
     * Called from the constructor, so an override runs before any subclass fields are set.
     */
    public int getLayoutId() {
        return R.layout.dtf_ocr_section_layout_photo_required;
    }

    /**
     * 设置要求面板内部 重试点击回调
     */
    public void setOnClickListener(IDTUICallBack.MessageBoxCallBack callback) {
        // Only stored here; it reaches the retry link on the next showRequirement call.
        this.callback = callback;
    }
}
