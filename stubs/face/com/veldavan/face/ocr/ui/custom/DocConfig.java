// Stand-in for the face/OCR SDK's document-page UI config (a fastjson bean; colours as "#RRGGBB", images as Base64 or a file path).
package com.veldavan.face.ocr.ui.custom;

import android.content.Context;

import customui.ImageResources;
import faceutil.ToygerInitializer;

public class DocConfig {
    public String bottomTipsColor;
    public String chooseCancelColor;
    public String chooseFromAlbumColor;
    public String chooseTakePhotoColor;
    public String dialogIdentifyFailConfirmColor;
    public String dialogIdentifyFailHintColor;
    public String dialogIdentifyFailTitleColor;
    public String dialogIdentifyFailTxtColor;
    public String infoCertNameColor;
    public String infoCertNoColor;
    public String infoDividerColor;
    public String infoHintColor;
    public String infoNoticeTxtColor;
    public String infoPageBgColor;
    public String infoTipsColor;
    public String livenessMsgColor;
    public String livenessTipsColor;
    public String nextBgColor;
    public String nextDisableBgColor;
    public String nextDisableTxtColor;
    public String nextTxtColor;
    public String ocrActionSheetMaskColor;
    public String resultCertNameColor;
    public String resultCertNoColor;
    public String stageDefaultTxtColor;
    public String stageLineDefaultColor;
    public String stageLineSelectedColor;
    public String stageSelectedTxtColor;
    public String takePhotoTipColor;
    public String takeRequestColor;
    public String takeRequestTitleColor;
    public String infoNoticeBgColor;
    public String backDefaultImgBase64;
    public String backDefaultImgPath;
    public String chooseEnterIconBase64;
    public String chooseEnterIconPath;
    public String cleanIconBase64;
    public String cleanIconPath;
    public String dialogIdentifyFailExitIconBase64;
    public String dialogIdentifyFailExitIconPath;
    public String dialogIdentifyFailImgBase64;
    public String dialogIdentifyFailImgPath;
    public String exitIconBase64;
    public String exitIconPath;
    public String flashOffIconBase64;
    public String flashOffIconPath;
    public String flashOnIconBase64;
    public String flashOnIconPath;
    public String frontDefaultImgBase64;
    public String frontDefaultImgPath;
    public String infoNoticeIconBase64;
    public String infoNoticeIconPath;
    public String livenessImgBase64;
    public String livenessImgPath;
    public String livenessLoadingImgBase64;
    public String livenessLoadingImgPath;
    public String photoConfirmIconBase64;
    public String photoConfirmIconPath;
    public String photoRetakeIconBase64;
    public String photoRetakeIconPath;
    public String stageDefaultBgBase64;
    public String stageDefaultBgPath;
    public String stageDoneBgBase64;
    public String stageDoneBgPath;
    public String stageSelectedBgBase64;
    public String stageSelectedBgPath;
    public String takePhotoExitIconBase64;
    public String takePhotoExitIconPath;
    public String takePhotoIconBase64;
    public String takePhotoIconPath;
    public String takeRequestExitIconBase64;
    public String takeRequestExitIconPath;
    public String takeRequestImgBase64;
    public String takeRequestImgPath;
    public double takePhotoCoverAlpha = 0.8;
    public String dialogExitTitleColor;
    public String dialogExitMessageColor;
    public String dialogExitConfirmColor;
    public String dialogExitCancelColor;
    public String dialogFailTooManyTitleColor;
    public String dialogFailTooManyMessageColor;
    public String dialogFailTooManyConfirmColor;
    public String dialogFailTooManyCancelColor;
    public String dialogNetworkErrTitleColor;
    public String dialogNetworkErrMessageColor;
    public String dialogNetworkErrConfirmColor;
    public String dialogNetworkErrCancelColor;
    public String dialogNoPermissionTitleColor;
    public String dialogNoPermissionMessageColor;
    public String dialogNoPermissionConfirmColor;
    public String dialogNoPermissionCancelColor;

    public int getBottomTipsColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, bottomTipsColor, defColorRes);
    }

    public int getChooseCancelColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, chooseCancelColor, defColorRes);
    }

    public int getChooseFromAlbumColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, chooseFromAlbumColor, defColorRes);
    }

    public int getChooseTakePhotoColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, chooseTakePhotoColor, defColorRes);
    }

    public int getDialogIdentifyFailConfirmColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, dialogIdentifyFailConfirmColor, defColorRes);
    }

    public int getDialogIdentifyFailHintColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, dialogIdentifyFailHintColor, defColorRes);
    }

    public int getDialogIdentifyFailTitleColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, dialogIdentifyFailTitleColor, defColorRes);
    }

    public int getDialogIdentifyFailTxtColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, dialogIdentifyFailTxtColor, defColorRes);
    }

    public int getInfoCertNameColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, infoCertNameColor, defColorRes);
    }

    public int getInfoCertNoColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, infoCertNoColor, defColorRes);
    }

    public int getInfoDividerColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, infoDividerColor, defColorRes);
    }

    public int getInfoHintColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, infoHintColor, defColorRes);
    }

    public int getInfoNoticeTxtColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, infoNoticeTxtColor, defColorRes);
    }

    public int getInfoPageBgColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, infoPageBgColor, defColorRes);
    }

    public int getInfoTipsColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, infoTipsColor, defColorRes);
    }

    public int getLivenessMsgColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, livenessMsgColor, defColorRes);
    }

    public int getLivenessTipsColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, livenessTipsColor, defColorRes);
    }

    public int getNextBgColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, nextBgColor, defColorRes);
    }

    public int getNextDisableBgColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, nextDisableBgColor, defColorRes);
    }

    public int getNextDisableTxtColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, nextDisableTxtColor, defColorRes);
    }

    public int getNextTxtColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, nextTxtColor, defColorRes);
    }

    public int getOcrActionSheetMaskColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, ocrActionSheetMaskColor, defColorRes);
    }

    public int getResultCertNameColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, resultCertNameColor, defColorRes);
    }

    public int getResultCertNoColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, resultCertNoColor, defColorRes);
    }

    public int getStageDefaultTxtColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, stageDefaultTxtColor, defColorRes);
    }

    public int getStageLineDefaultColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, stageLineDefaultColor, defColorRes);
    }

    public int getStageLineSelectedColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, stageLineSelectedColor, defColorRes);
    }

    public int getStageSelectedTxtColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, stageSelectedTxtColor, defColorRes);
    }

    public int getTakePhotoTipColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, takePhotoTipColor, defColorRes);
    }

    public int getTakeRequestColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, takeRequestColor, defColorRes);
    }

    public int getTakeRequestTitleColor(Context context, int defColorRes) {
        return ToygerInitializer.parseColor(context, takeRequestTitleColor, defColorRes);
    }

    /** The default is named, not given by id. */
    public int getInfoNoticeBgColor(Context context, String defColorName) {
        return ToygerInitializer.parseColor(context, infoNoticeBgColor, ToygerInitializer.getColorId(defColorName));
    }

    public String getBackDefaultImgBase64() {
        return backDefaultImgBase64;
    }

    public String getBackDefaultImgPath() {
        return backDefaultImgPath;
    }

    public String getChooseEnterIconBase64() {
        return chooseEnterIconBase64;
    }

    public String getChooseEnterIconPath() {
        return chooseEnterIconPath;
    }

    public String getCleanIconBase64() {
        return cleanIconBase64;
    }

    public String getCleanIconPath() {
        return cleanIconPath;
    }

    public String getDialogIdentifyFailExitIconBase64() {
        return dialogIdentifyFailExitIconBase64;
    }

    public String getDialogIdentifyFailExitIconPath() {
        return dialogIdentifyFailExitIconPath;
    }

    public String getDialogIdentifyFailImgBase64() {
        return dialogIdentifyFailImgBase64;
    }

    public String getDialogIdentifyFailImgPath() {
        return dialogIdentifyFailImgPath;
    }

    public String getExitIconBase64() {
        return exitIconBase64;
    }

    public String getExitIconPath() {
        return exitIconPath;
    }

    public String getFlashOffIconBase64() {
        return flashOffIconBase64;
    }

    public String getFlashOffIconPath() {
        return flashOffIconPath;
    }

    public String getFlashOnIconBase64() {
        return flashOnIconBase64;
    }

    public String getFlashOnIconPath() {
        return flashOnIconPath;
    }

    public String getFrontDefaultImgBase64() {
        return frontDefaultImgBase64;
    }

    public String getFrontDefaultImgPath() {
        return frontDefaultImgPath;
    }

    public String getInfoNoticeIconBase64() {
        return infoNoticeIconBase64;
    }

    public String getInfoNoticeIconPath() {
        return infoNoticeIconPath;
    }

    public String getLivenessImgBase64() {
        return livenessImgBase64;
    }

    public String getLivenessImgPath() {
        return livenessImgPath;
    }

    public String getLivenessLoadingImgBase64() {
        return livenessLoadingImgBase64;
    }

    public String getLivenessLoadingImgPath() {
        return livenessLoadingImgPath;
    }

    public String getPhotoConfirmIconBase64() {
        return photoConfirmIconBase64;
    }

    public String getPhotoConfirmIconPath() {
        return photoConfirmIconPath;
    }

    public String getPhotoRetakeIconBase64() {
        return photoRetakeIconBase64;
    }

    public String getPhotoRetakeIconPath() {
        return photoRetakeIconPath;
    }

    public String getStageDefaultBgBase64() {
        return stageDefaultBgBase64;
    }

    public String getStageDefaultBgPath() {
        return stageDefaultBgPath;
    }

    public String getStageDoneBgBase64() {
        return stageDoneBgBase64;
    }

    public String getStageDoneBgPath() {
        return stageDoneBgPath;
    }

    public String getStageSelectedBgBase64() {
        return stageSelectedBgBase64;
    }

    public String getStageSelectedBgPath() {
        return stageSelectedBgPath;
    }

    public String getTakePhotoExitIconBase64() {
        return takePhotoExitIconBase64;
    }

    public String getTakePhotoExitIconPath() {
        return takePhotoExitIconPath;
    }

    public String getTakePhotoIconBase64() {
        return takePhotoIconBase64;
    }

    public String getTakePhotoIconPath() {
        return takePhotoIconPath;
    }

    public String getTakeRequestExitIconBase64() {
        return takeRequestExitIconBase64;
    }

    public String getTakeRequestExitIconPath() {
        return takeRequestExitIconPath;
    }

    public String getTakeRequestImgBase64() {
        return takeRequestImgBase64;
    }

    public String getTakeRequestImgPath() {
        return takeRequestImgPath;
    }

    public double getTakePhotoCoverAlpha() {
        return takePhotoCoverAlpha;
    }

    public ImageResources.DialogConfig getDialogExitConfig(Context context) {
        return ImageResources.DialogConfig.of(context, dialogExitTitleColor, dialogExitMessageColor, dialogExitConfirmColor, dialogExitCancelColor);
    }

    public ImageResources.DialogConfig getDialogFailTooManyConfig(Context context) {
        return ImageResources.DialogConfig.of(context, dialogFailTooManyTitleColor, dialogFailTooManyMessageColor, dialogFailTooManyConfirmColor, dialogFailTooManyCancelColor);
    }

    public ImageResources.DialogConfig getDialogNetworkErrConfig(Context context) {
        return ImageResources.DialogConfig.of(context, dialogNetworkErrTitleColor, dialogNetworkErrMessageColor, dialogNetworkErrConfirmColor, dialogNetworkErrCancelColor);
    }

    public ImageResources.DialogConfig getDialogNoPermissionConfig(Context context) {
        return ImageResources.DialogConfig.of(context, dialogNoPermissionTitleColor, dialogNoPermissionMessageColor, dialogNoPermissionConfirmColor, dialogNoPermissionCancelColor);
    }
}
