/*
 * Editable form showing the recognised name and ID-card number. The constructor sets titles, hints
 * and colours from string resources and the document config, and fits the notice and clear icons.
 * It also hooks both clear buttons to one shared listener that empties the matching field. setInfo
 * writes the two fields, and getInfo reads whatever the user has left in them into a new OCRInfo.
 */
package com.veldavan.face.ocr.ui.widget;

import facesdk.DTFaceSdk;

import app.ocr.OcrUiConfig;

import contract.OcrContentView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ocr.R;

import faceutil.ResourceUtil;
import faceutil.ToygerInitializer;

import ocrverify.OcrBaseView;

import viewutil.DrawableUtil;

/**
 * SDK内置 用来显示姓名及身份证号码的 Widget。
 * <p>
 * 已实现 {@link OcrContentView.InfoView} 接口。
 */
public class OCRInfoView extends OcrBaseView implements OcrContentView.InfoView {

    public OCRInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TextView txtNameTitle = findViewById(R.id.dtf_ocr_idcard_name_title);
        if (txtNameTitle != null) {
            // A hint is set on the title too; TextView shows it only when the title text is empty.
            txtNameTitle.setText(ResourceUtil.getString(context, R.string.dtf_ocr_idcard_info_certname, "certNameTitle"));
            txtNameTitle.setHint(ResourceUtil.getString(context, R.string.dtf_ocr_info_name_hint, "certNameHint"));
            txtNameTitle.setTextColor(OcrUiConfig.getDocConfig().getInfoCertNameColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_black_text));
        }

        TextView txtNumberTtitle = findViewById(R.id.dtf_ocr_idcard_number_title);
        if (txtNumberTtitle != null) {
            txtNumberTtitle.setText(ResourceUtil.getString(context, R.string.dtf_ocr_idcard_info_certno, "certNoTitle"));
            txtNumberTtitle.setHint(ResourceUtil.getString(context, R.string.dtf_ocr_info_no_hint, "certNoHint"));
            txtNumberTtitle.setTextColor(OcrUiConfig.getDocConfig().getInfoCertNoColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_black_text));
        }
        TextView txtCheck = findViewById(R.id.dtf_ocr_identity_recheck_tip);
        if (txtCheck != null) {
            txtCheck.setText(ResourceUtil.getString(context, R.string.dtf_ocr_idcard_info_confirm, "resultCheckTips"));
            // The theme colour, found by name, is the fallback for the check tip.
            txtCheck.setTextColor(OcrUiConfig.getDocConfig().getInfoNoticeTxtColor(DTFaceSdk.getInstance().getContext(), ToygerInitializer.getResourceId("dtf_ocr_theme")));
        }

        // May be null; the name clear button then keeps its layout background.
        Drawable cleanIcon = OcrUiConfig.getCleanIcon();
        View ivCleanName = findViewById(R.id.iv_clean_name);
        if (ivCleanName != null) {
            // cleanClickListener is already set here, because field initialisers run after super
            // returns and before the rest of the constructor body.
            ivCleanName.setOnClickListener(cleanClickListener);
            if (cleanIcon != null) {
                DrawableUtil.setBackground(ivCleanName, cleanIcon);
            }
        }

        ImageView ivCleanNo = findViewById(R.id.iv_clean_no);
        if (ivCleanNo != null) {
            ivCleanNo.setOnClickListener(cleanClickListener);
            DrawableUtil.setBackground(ivCleanNo, cleanIcon);
        }

        LinearLayout linearLayout = findViewById(R.id.ll_notice_container);
        if (null != linearLayout) {
            // This getter takes its fallback colour as a resource name rather than an id.
            linearLayout.setBackgroundColor(OcrUiConfig.getDocConfig().getInfoNoticeBgColor(DTFaceSdk.getInstance().getContext(), "dtf_ocr_notice_bg"));
        }
        View ivIcon = findViewById(R.id.iv_notice_icon);
        if (null != ivIcon) {
            Drawable noticeDraw = OcrUiConfig.getInfoNoticeIcon();
            // Without a configured icon, the theme's notice icon is found by name.
            if (null == noticeDraw) {
                ivIcon.setBackgroundResource(ToygerInitializer.getResourceId("dtf_ocr_icon_notice"));
            } else {
                DrawableUtil.setBackground(ivIcon, noticeDraw);
            }
        }

        TextView etName = (EditText) findViewById(R.id.ocr_identity_info_name);
        if (null != etName) {
            // Field text uses the result colours, while both hints share one info hint colour.
            etName.setTextColor(OcrUiConfig.getDocConfig().getResultCertNameColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_black_text));
            etName.setHintTextColor(OcrUiConfig.getDocConfig().getInfoHintColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_result_hint));
        }

        TextView etNo = (EditText) findViewById(R.id.ocr_identity_info_idcard);
        if (null != etNo) {
            etNo.setTextColor(OcrUiConfig.getDocConfig().getResultCertNoColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_black_text));
            etNo.setHintTextColor(OcrUiConfig.getDocConfig().getInfoHintColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_result_hint));
        }
    }

    /**
     * Shared by both clear buttons; the tapped view's id decides which field is emptied.
     */
    public final View.OnClickListener cleanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int infoViewResId = -1;
            if (v.getId() == R.id.iv_clean_name) {
                infoViewResId = R.id.ocr_identity_info_name;
            } else if (v.getId() == R.id.iv_clean_no) {
                infoViewResId = R.id.ocr_identity_info_idcard;
            }
            // For any other id, infoViewResId stays -1, which View.findViewById treats as no id
            // and answers with null, so nothing is cleared.
            TextView infoView = (EditText) findViewById(infoViewResId);
            if (infoView != null) {
                infoView.setText("");
            }
        }
    };

    @Override
    public void setInfo(String name, String idCardNo) {
        // Both fields are written independently; a field missing from the layout is skipped.
        TextView nameView = findViewById(R.id.ocr_identity_info_name);
        if (nameView != null) {
            nameView.setText(name);
        }
        TextView idCardView = findViewById(R.id.ocr_identity_info_idcard);
        if (idCardView != null) {
            idCardView.setText(idCardNo);
        }
    }

    @Override
    public OCRInfo getInfo() {
        // A field missing from the layout leaves that member of OCRInfo unset; edited text is
        // returned, not what setInfo set.
        OCRInfo info = new OCRInfo();
        TextView nameView = findViewById(R.id.ocr_identity_info_name);
        if (nameView != null) {
            info.name = nameView.getText().toString();
        }
        TextView idCardView = findViewById(R.id.ocr_identity_info_idcard);
        if (idCardView != null) {
            info.num = idCardView.getText().toString();
        }
        return info;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dtf_ocr_section_layout_idcard_infos;
    }
}
