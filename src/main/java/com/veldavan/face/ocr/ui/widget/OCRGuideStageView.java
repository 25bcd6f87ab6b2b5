/*
 * Three-step progress bar for ID front, ID back and liveness. setStage works out, for the given
 * stage, the colour of the two connecting lines, each step's background and each label's text
 * colour, then applies them in one pass. Steps already passed get the done look and have their
 * text cleared, the current step gets the selected look, and later steps get the default look.
 * Backgrounds from OcrUiConfig take precedence; the resource ids chosen alongside them are used
 * only when that drawable is null.
 */
package com.veldavan.face.ocr.ui.widget;

import facesdk.DTFaceSdk;

import app.ocr.OcrConstants;
import app.ocr.OcrUiConfig;

import contract.OcrContentView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.veldavan.face.ocr.R;

import faceutil.ResourceUtil;
import faceutil.ToygerInitializer;

import ocrverify.OcrBaseView;

public class OCRGuideStageView extends OcrBaseView implements OcrContentView.GuideStageView {

    public final TextView frontStage;
    public final TextView backStage;
    public final TextView livenessStage;
    public final TextView frontLabel;
    public final TextView backLabel;
    public final TextView livenessLabel;

    public final Drawable selectedBackground;
    public final Drawable defaultBackground;
    public final Drawable doneBackground;

    public final int selectedTextColor;
    public final int defaultTextColor;
    public final int selectedLineColor;
    public final int defaultLineColor;

    public OCRGuideStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the three labels' texts once; setStage later changes only their colours.
        bindTips(rootView);
        frontStage = findViewById(R.id.img_stage_idcard_front);
        backStage = findViewById(R.id.img_stage_idcard_back);
        livenessStage = findViewById(R.id.img_stage_liveness);

        frontLabel = findViewById(R.id.txt_stage_idcard_front);
        backLabel = findViewById(R.id.txt_stage_idcard_back);
        livenessLabel = findViewById(R.id.txt_stage_liveness);
        // Each drawable may be null, in which case setStage uses the matching resource id instead.
        selectedBackground = OcrUiConfig.getStageSelectedBg();
        // The default background stands for every step not yet reached.
        defaultBackground = OcrUiConfig.getStageDefaultBg();
        doneBackground = OcrUiConfig.getStageDoneBg();
        // Colours are resolved once here, from the document config with the given resources as
        // fallbacks.
        selectedTextColor = OcrUiConfig.getDocConfig().getStageSelectedTxtColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_black_text);
        defaultTextColor = OcrUiConfig.getDocConfig().getStageDefaultTxtColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_gray_text);
        selectedLineColor = OcrUiConfig.getDocConfig().getStageLineSelectedColor(DTFaceSdk.getInstance().getContext(), ToygerInitializer.getResourceId("dtf_ocr_theme"));
        defaultLineColor = OcrUiConfig.getDocConfig().getStageLineDefaultColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_gray_line);
    }

    public void bindTips(View view) {
        if (null != view) {
            TextView frontTv = view.findViewById(R.id.txt_stage_idcard_front);
            if (null != frontTv) {
                frontTv.setText(ResourceUtil.getString(getContext(), R.string.dtf_ocr_bottom_tips_front_simple, "stageFrontTips"));
            }
            TextView backTv = view.findViewById(R.id.txt_stage_idcard_back);
            if (null != backTv) {
                backTv.setText(ResourceUtil.getString(getContext(), R.string.dtf_ocr_bottom_tips_back_simple, "stageBackTips"));
            }
            TextView livenessTv = view.findViewById(R.id.txt_stage_liveness);
            if (null != livenessTv) {
                livenessTv.setText(ResourceUtil.getString(getContext(), R.string.dtf_face_name, "stageLivenessTips"));
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dtf_ocr_section_layout_stage;
    }

    @Override
    public void setStage(OcrConstants.OcrStage stage) {
        View leftLine = findViewById(R.id.ocr_stage_line_left);
        View rightLine = findViewById(R.id.ocr_stage_line_right);

        // A stage other than the three handled leaves these at zero and null: lines and labels get
        // colour 0, which is transparent, and background resource 0 removes each step's
        // background.
        int leftColor = 0;
        int rightColor = 0;
        int frontBgRes = 0;
        int backBgRes = 0;
        int livenessBgRes = 0;
        int frontTextColor = 0;
        int backTextColor = 0;
        int livenessTextColor = 0;
        Drawable frontBg = null;
        Drawable backBg = null;
        Drawable livenessBg = null;


        // Front stage: only the front step is current; both lines and the later steps use default
        // colours.
        if (OcrConstants.OcrStage.DTFOCRVerifyFront == stage) {
            // 选中正面
            leftColor = defaultLineColor;
            rightColor = defaultLineColor;

            // The current step's icon is looked up by name, while steps not yet reached use the
            // gray mipmap.
            frontBgRes = ToygerInitializer.getResourceId("comm_stage_icon");
            backBgRes = R.mipmap.dtf_comm_stage_gray_icon;
            livenessBgRes = R.mipmap.dtf_comm_stage_gray_icon;

            frontBg = this.selectedBackground;
            backBg = this.defaultBackground;
            livenessBg = this.defaultBackground;

            frontTextColor = selectedTextColor;
            backTextColor = defaultTextColor;
            livenessTextColor = defaultTextColor;
        } else if (OcrConstants.OcrStage.DTFOCRVerifyBack == stage) {
            // 选中反面
            leftColor = selectedLineColor;
            rightColor = defaultLineColor;

            // Back stage: front shows done, back is current, and only the left line is
            // highlighted.
            frontBgRes = ToygerInitializer.getResourceId("comm_stage_finish_icon");
            backBgRes = ToygerInitializer.getResourceId("comm_stage_icon");
            livenessBgRes = R.mipmap.dtf_comm_stage_gray_icon;

            frontBg = this.doneBackground;
            backBg = this.selectedBackground;
            livenessBg = this.defaultBackground;

            // A finished step drops its text so only the done background shows; no later call puts
            // the text back.
            frontStage.setText("");

            frontTextColor = selectedTextColor;
            backTextColor = selectedTextColor;
            livenessTextColor = defaultTextColor;
        } else if (OcrConstants.OcrStage.DTFOCRVerifyTransition == stage) {
            // 选中人脸
            leftColor = selectedLineColor;
            // Transition stage: both ID steps are done, liveness is current, and both lines are
            // highlighted.
            rightColor = selectedLineColor;

            frontBgRes = ToygerInitializer.getResourceId("comm_stage_finish_icon");
            backBgRes = ToygerInitializer.getResourceId("comm_stage_finish_icon");
            livenessBgRes = ToygerInitializer.getResourceId("comm_stage_icon");

            frontBg = this.doneBackground;
            backBg = this.doneBackground;
            livenessBg = this.selectedBackground;

            frontStage.setText("");
            backStage.setText("");

            // Every reached step's label uses the selected colour, so done steps keep it too.
            frontTextColor = selectedTextColor;
            backTextColor = selectedTextColor;
            livenessTextColor = selectedTextColor;
        }

        // Lines missing from the layout are skipped.
        if (null != leftLine) {
            leftLine.setBackgroundColor(leftColor);
        }
        if (null != rightLine) {
            rightLine.setBackgroundColor(rightColor);
        }

        if (null != frontStage) {
            // A configured drawable wins over the resource id.
            if (null != frontBg) {
                frontStage.setBackground(frontBg);
            } else {
                frontStage.setBackgroundResource(frontBgRes);
            }
        }
        if (null != backStage) {
            if (null != backBg) {
                backStage.setBackground(backBg);
            } else {
                backStage.setBackgroundResource(backBgRes);
            }
        }
        if (null != livenessStage) {
            if (null != livenessBg) {
                livenessStage.setBackground(livenessBg);
            } else {
                livenessStage.setBackgroundResource(livenessBgRes);
            }
        }

        // Labels are recoloured on every call, whatever stage was shown before.
        if (null != frontLabel) {
            frontLabel.setTextColor(frontTextColor);
        }
        if (null != backLabel) {
            backLabel.setTextColor(backTextColor);
        }
        if (null != livenessLabel) {
            livenessLabel.setTextColor(livenessTextColor);
        }
    }
}
