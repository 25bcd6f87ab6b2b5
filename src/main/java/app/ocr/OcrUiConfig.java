/*
 * Holds process-wide settings for the document OCR screens. A lazily created singleton keeps the
 * Fragment classes that replace the built-in content and take-photo screens. A static DocConfig
 * cache is parsed from ImageResources.uiCustomConfig on first use. Each image getter takes a
 * base64 string and a path from that cached config and passes both to an ImageResources loader.
 * getDialogConfig maps error codes to dialog settings. reset clears both the fragment classes and
 * the cache, so the next getDocConfig call parses the config again.
 */
package app.ocr;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.custom.DocConfig;

import customui.ImageResources;

public class OcrUiConfig {
    /**
     * Replacement content screen; stays null until setContentFragment is called with a class, and
     * again after reset.
     */
    public Class<? extends Fragment> contentFragmentClass;
    public static OcrUiConfig instance;
    /**
     * Cached parse result, shared by every getter; reset sets it back to null.
     */
    public static DocConfig docConfig;
    /**
     * Records that a parse was tried, so a config that parses to null is not parsed again until
     * reset.
     */
    public static boolean configLoaded;
    public Class<? extends Fragment> takePhotoFragmentClass;

    /**
     * Creates the instance on the first call. The second null check inside the class lock keeps
     * two racing threads from each building one.
     */
    public static OcrUiConfig getInstance() {
        if (instance == null) {
            synchronized (OcrUiConfig.class) {
                if (instance == null) {
                    instance = new OcrUiConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Both arguments come from the same cached DocConfig, because getDocConfig parses only once
     * and then returns the cached object.
     */
    public static Drawable getChooseEnterIcon() {
        return ImageResources.loadDrawable(getDocConfig().getChooseEnterIconBase64(), getDocConfig().getChooseEnterIconPath());
    }

    // Parses the custom document UI config once; falls back to defaults when it is absent.
    public static DocConfig getDocConfig() {
        // The flag, not docConfig, decides whether to parse. After reset the flag is false again,
        // so a changed uiCustomConfig is read on the next call.
        if (!configLoaded) {
            synchronized (OcrUiConfig.class) {
                docConfig = (DocConfig) JSON.toJavaObject(ImageResources.uiCustomConfig, DocConfig.class);
                configLoaded = true;
            }
        }
        // A null parse result falls back to a default DocConfig. That default is then cached and
        // reused by every later call.
        if (docConfig == null) {
            docConfig = new DocConfig();
        }
        return docConfig;
    }

    /**
     * Example: "Z1028" and "Z1042" both give the network-error dialog, and "Z6001" gives the
     * too-many-failures dialog. Any other code, null included, gets a new, empty DialogConfig.
     */
    public static ImageResources.DialogConfig getDialogConfig(Context context, String str) {
        // Built before the checks but returned only when no code matches.
        ImageResources.DialogConfig dialogConfig = new ImageResources.DialogConfig();
        if ("Z1042".equals(str) || "Z1028".equals(str)) {
            return getDocConfig().getDialogNetworkErrConfig(context);
        }
        if ("Z1008".equals(str)) {
            return getDocConfig().getDialogExitConfig(context);
        }
        if ("Z6001".equals(str)) {
            return getDocConfig().getDialogFailTooManyConfig(context);
        }
        if ("Z1019".equals(str)) {
            return getDocConfig().getDialogNoPermissionConfig(context);
        }
        return dialogConfig;
    }

    /**
     * The Bitmap getters and the Drawable getters both follow the same pattern: a base64 and path
     * pair is handed to ImageResources.
     */
    public static Bitmap getLivenessImg() {
        return ImageResources.loadBitmap(getDocConfig().getLivenessImgBase64(), getDocConfig().getLivenessImgPath());
    }

    public static Drawable getBackDefaultImage() {
        return ImageResources.loadDrawable(getDocConfig().getBackDefaultImgBase64(), getDocConfig().getBackDefaultImgPath());
    }

    public static Drawable getPhotoConfirmIcon() {
        return ImageResources.loadDrawable(getDocConfig().getPhotoConfirmIconBase64(), getDocConfig().getPhotoConfirmIconPath());
    }

    public static Drawable getFlashOffIcon() {
        return ImageResources.loadDrawable(getDocConfig().getFlashOffIconBase64(), getDocConfig().getFlashOffIconPath());
    }

    public static Drawable getFlashOnIcon() {
        return ImageResources.loadDrawable(getDocConfig().getFlashOnIconBase64(), getDocConfig().getFlashOnIconPath());
    }

    public static Drawable getFrontDefaultImage() {
        return ImageResources.loadDrawable(getDocConfig().getFrontDefaultImgBase64(), getDocConfig().getFrontDefaultImgPath());
    }

    public static Bitmap getDialogIdentifyFailExitIcon() {
        return ImageResources.loadBitmap(getDocConfig().getDialogIdentifyFailExitIconBase64(), getDocConfig().getDialogIdentifyFailExitIconPath());
    }

    public static Bitmap getDialogIdentifyFailImage() {
        return ImageResources.loadBitmap(getDocConfig().getDialogIdentifyFailImgBase64(), getDocConfig().getDialogIdentifyFailImgPath());
    }

    public static Drawable getCleanIcon() {
        return ImageResources.loadDrawable(getDocConfig().getCleanIconBase64(), getDocConfig().getCleanIconPath());
    }

    public static Bitmap getExitIcon() {
        return ImageResources.loadBitmap(getDocConfig().getExitIconBase64(), getDocConfig().getExitIconPath());
    }

    public static Drawable getInfoNoticeIcon() {
        return ImageResources.loadDrawable(getDocConfig().getInfoNoticeIconBase64(), getDocConfig().getInfoNoticeIconPath());
    }

    public static Bitmap getLivenessLoadingImg() {
        return ImageResources.loadBitmap(getDocConfig().getLivenessLoadingImgBase64(), getDocConfig().getLivenessLoadingImgPath());
    }

    public static Bitmap getTakeRequestExitIcon() {
        return ImageResources.loadBitmap(getDocConfig().getTakeRequestExitIconBase64(), getDocConfig().getTakeRequestExitIconPath());
    }

    public static Bitmap getTakeRequestImg() {
        return ImageResources.loadBitmap(getDocConfig().getTakeRequestImgBase64(), getDocConfig().getTakeRequestImgPath());
    }

    public static Drawable getPhotoRetakeIcon() {
        return ImageResources.loadDrawable(getDocConfig().getPhotoRetakeIconBase64(), getDocConfig().getPhotoRetakeIconPath());
    }

    public static Drawable getStageDefaultBg() {
        return ImageResources.loadDrawable(getDocConfig().getStageDefaultBgBase64(), getDocConfig().getStageDefaultBgPath());
    }

    public static Drawable getStageDoneBg() {
        return ImageResources.loadDrawable(getDocConfig().getStageDoneBgBase64(), getDocConfig().getStageDoneBgPath());
    }

    public static Drawable getStageSelectedBg() {
        return ImageResources.loadDrawable(getDocConfig().getStageSelectedBgBase64(), getDocConfig().getStageSelectedBgPath());
    }

    public static Drawable getTakePhotoExitIcon() {
        return ImageResources.loadDrawable(getDocConfig().getTakePhotoExitIconBase64(), getDocConfig().getTakePhotoExitIconPath());
    }

    public static Drawable getTakePhotoIcon() {
        return ImageResources.loadDrawable(getDocConfig().getTakePhotoIconBase64(), getDocConfig().getTakePhotoIconPath());
    }

    /**
     * Clears the instance fields and the static config cache together, so fragments and config are
     * reset as one.
     */
    public void reset() {
        this.contentFragmentClass = null;
        this.takePhotoFragmentClass = null;
        docConfig = null;
        configLoaded = false;
    }

    /**
     * A null class clears the override without logging. A non-null class is recorded with its name
     * under the "ocrContent" message.
     */
    public void setContentFragment(Class<? extends Fragment> cls) {
        this.contentFragmentClass = cls;
        if (cls != null) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "doc", "msg", "ocrContent", "className", cls.getName());
        }
    }

    /**
     * Same as setContentFragment, but logged under "ocrTakePhoto".
     */
    public void setTakePhotoFragment(Class<? extends Fragment> cls) {
        this.takePhotoFragmentClass = cls;
        if (cls != null) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "doc", "msg", "ocrTakePhoto", "className", cls.getName());
        }
    }

    /**
     * Returns null when no override has been set or after reset.
     */
    public Class<? extends Fragment> getContentFragment() {
        return this.contentFragmentClass;
    }

    public Class<? extends Fragment> getTakePhotoFragment() {
        return this.takePhotoFragmentClass;
    }
}
