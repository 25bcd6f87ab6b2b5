/*
 * Shows a camera preview with a framing mask, then lets the user take, review, retake or confirm a
 * document photo and toggle the flash. The preview SurfaceView comes from the callback set by
 * setOCRCallback, so that call must come before onCreateView for the preview to be attached. When
 * the surface changes, onSurfaceChanged posts RectMaskLayoutTask, which calls initRectMaskUI to
 * size the preview, the review image and the mask to one shared area. setTakenPicture shows the
 * bitmap and computes rectCrop from the mask, and the confirm button passes both to the callback
 * before exiting. View fields are found lazily through getters and shared by all the handlers.
 */
package com.veldavan.face.ocr.ui.Fragment;

import app.ocr.OcrConstants;
import app.ocr.OcrUiConfig;

import ocrapi.OcrFlowParams;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uiutil.ViewUtils;

import base.BaseOcrFragment;

import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.ui.widget.RectMaskView;

import facesdk.DTFaceSdk;

import uiutil.UiUtils;

import faceutil.ResourceUtil;
import faceutil.ToygerInitializer;

public class OCRTakePhotoFragment extends BaseOcrFragment implements OcrFlowParams {
    public View btnClose;
    public View btnFlash;
    public View btnRetake;
    public View viewMask;
    public View viewPhotoRect;
    public View btnTakePhoto;
    public View btnConfirmPhoto;
    /**
     * The last bitmap given to setTakenPicture; the confirm button passes it to onConfirm.
     */
    public Bitmap takenPicture;
    public ImageView ivTakenPhoto;
    public SurfaceView surfaceView;
    public OcrFlowParams.Callback iOCRTakePhotoCallback;
    public OcrConstants.OcrStage stage;
    /**
     * Null until setTakenPicture runs; after that it holds the mask rectangle as fractions of the
     * mask view's size.
     */
    public RectF rectCrop = null;
    /**
     * Holds the state returned by the callback, not the state that was requested.
     */
    public boolean isFlashOpen = false;
    /**
     * Mask alpha during live preview; initView replaces this default with the configured value.
     */
    public double takePhotoAlpha = 0.8f;
    /**
     * Starts at (0,0) and is the baseline that onConfigurationChanged compares new screen sizes
     * against.
     */
    public Point screenSizeDp = new Point(0, 0);

    @Override
    public int getLayoutID() {
        return R.layout.dtf_fragment_ocr_take_photo;
    }

    /**
     * Moves the title bar and its clickable layer down by the status bar height so they sit below
     * it; the casts require the parents to be a LinearLayout and a FrameLayout.
     */
    public void fixImmersiveStyle() {
        getOCRActivity().setImmersiveStyle(false, false);

        int statusHeight = UiUtils.getStatusBarHeight(DTFaceSdk.getInstance().getContext());
        View rlTitleBar = findViewById(R.id.rl_title_bar);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTitleBar.getLayoutParams();
        lp.topMargin = statusHeight;
        rlTitleBar.setLayoutParams(lp);
        View rlTitleCaptureBtn = findViewById(R.id.rl_title_click);
        FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) rlTitleCaptureBtn.getLayoutParams();
        llp.topMargin = statusHeight;
        rlTitleCaptureBtn.setLayoutParams(llp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fixImmersiveStyle();
        // Records the screen size before any configuration change so a later resize can be
        // detected.
        screenSizeDp = UiUtils.getScreenSize(null);
        // Without a callback at this point, no preview surface is ever added to the container.
        if (iOCRTakePhotoCallback != null) {
            FrameLayout previewContainer = (FrameLayout) findViewById(R.id.preview_container);
            surfaceView = iOCRTakePhotoCallback.getSurfaceView();
            if (previewContainer != null && surfaceView != null) {
                previewContainer.addView(surfaceView);
            }
        }
        return mRootView;
    }

    /**
     * Sizes the preview to cover the frame while keeping the preview's aspect ratio. Example:
     * preview 1280x720 (ratio 0.5625) in a 1080x1920 frame (ratio 1.78): the first branch keeps
     * height 1920 and sets width 1920/0.5625 = 3413. Preview 720x1280 (ratio 1.78) in a 1080x1600
     * frame: the else branch keeps width 1080 and sets height 1920. Either way the result is at
     * least as large as the frame. Both tasks pass the preview size cast to int, so any fractional
     * part is dropped.
     */
    public void initRectMaskUI(double previewWidth, double previewHeight, float screenWidth) {
        View frame = findViewById(R.id.take_photo_screen_frame);

        int width = 0;
        int height = 0;
        // If the frame is missing, width and height stay 0 and every view sized below becomes 0x0.
        if (frame != null) {
            width = frame.getWidth();
            height = frame.getHeight();
            if (previewHeight / previewWidth < height / (double) width) {
                width = (int) (height / (previewHeight / previewWidth));
            } else {
                height = (int) (width * (previewHeight / previewWidth));
            }

        }
        //设置surfaceView大小
        if (surfaceView != null) {
            ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            surfaceView.setLayoutParams(layoutParams);
        }
        //设置taken_picture_img和mask大小
        adjustPictureViews(width, height);

        // These stay 0 when the photo rectangle view is missing.
        int maskWidth = 0;
        int maskHeight = 0;
        int maskTop = 0;


        if (viewPhotoRect != null) {
            maskWidth = viewPhotoRect.getWidth();
            maskHeight = viewPhotoRect.getHeight();
            // The rectangle's top edge, used as the mask's vertical offset.
            maskTop = viewPhotoRect.getTop();
        }

        int rectRoundCx = 1;
        int margin = (int) DTFaceSdk.getInstance().getContext().getResources().getDimension(R.dimen.dtf_comm_margin_size_30);

        // The mask rectangle sits one 30-margin below the photo rectangle's top edge.
        int maskY = (int) (DTFaceSdk.getInstance().getContext().getResources().getDimension(R.dimen.dtf_comm_margin_size_30) + maskTop);

        //设置摄像头上的遮罩RectMakView的大小
        viewMask = getMask();
        if (viewMask != null && viewMask instanceof RectMaskView) {
            RectMaskView maskView = (RectMaskView) viewMask;
            maskView.setRectTop(maskY);
            int leftMargin = margin;
            // On a tablet the rectangle is half the screen wide and starts a quarter of the way
            // in, so it is centred. For example, screenWidth 2000 gives left 500 and width 1000,
            // so the right edge is at 1500. This matches the half-width that RectMaskLayoutTask
            // gives the photo rectangle.
            if (DTFaceSdk.getInstance().isPad()) {
                leftMargin = (int) ((screenWidth * 0.5) * 0.5);
            }
            maskView.setRectLeft(leftMargin);
            int rWidth = maskWidth;
            if (DTFaceSdk.getInstance().isPad()) {
                rWidth = (int) (screenWidth * 0.5);
            }
            maskView.setRectWidth(rWidth);
            maskView.setRectHeight(maskHeight);
            maskView.setRectRoundCx(rectRoundCx);
            // Uses the preview alpha here; showTakenPicture switches it to fully opaque while a
            // photo is being reviewed.
            viewMask.setAlpha((float) takePhotoAlpha);
            maskView.invalidate();
        }

    }

    /**
     * Keeps the review image and the mask the same size as the preview surface, so crop fractions
     * taken from the mask line up with the preview.
     */
    private void adjustPictureViews(int width, int height) {

        ivTakenPhoto = getIvTakenPhoto();
        if (ivTakenPhoto != null) {
            ViewGroup.LayoutParams layoutParams = ivTakenPhoto.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            ivTakenPhoto.setLayoutParams(layoutParams);
        }

        viewMask = getMask();
        if (viewMask != null) {
            ViewGroup.LayoutParams layoutParams = viewMask.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            viewMask.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void initView() {
        super.initView();
        // Loaded before any mask is drawn, so both initRectMaskUI and showTakenPicture use the
        // configured alpha.
        takePhotoAlpha = OcrUiConfig.getDocConfig().getTakePhotoCoverAlpha();
        viewPhotoRect = getPhotoRect();
        btnTakePhoto = getBtnTakePhoto();
        if (btnTakePhoto != null) {
            btnTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iOCRTakePhotoCallback != null) {
                        // Disabling the button blocks a second capture until
                        // enableTakePhotoButtons(true) runs on retake.
                        btnTakePhoto.setEnabled(false);
                        iOCRTakePhotoCallback.onTakePhotoClick();
                    }
                }
            });

            Drawable iconDrawable = OcrUiConfig.getTakePhotoIcon();
            if (iconDrawable != null) {
                ViewUtils.setIconDrawable(btnTakePhoto, iconDrawable);
            }
        }

        btnConfirmPhoto = getBtnConfirm();
        if (btnConfirmPhoto != null) {
            btnConfirmPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iOCRTakePhotoCallback != null) {
                        // All three buttons are disabled before the hand-off, so repeated taps
                        // cannot confirm twice; onConfirm always comes before onExit.
                        enableTakePhotoButtons(false);
                        iOCRTakePhotoCallback.onConfirm(takenPicture, rectCrop);
                        iOCRTakePhotoCallback.onExit();
                    }
                }
            });

            Drawable iconDrawable = OcrUiConfig.getPhotoConfirmIcon();
            if (iconDrawable != null) {
                ViewUtils.setIconDrawable(btnConfirmPhoto, iconDrawable);
            } else {
                // Fallback icon looked up by resource name; -1 means none was found, and the
                // button keeps its layout appearance.
                int drawableId = ToygerInitializer.getResourceId("ocr_take_photo_confirm");
                if (drawableId != -1) {
                    if (btnConfirmPhoto instanceof ImageView) {
                        ((ImageView) btnConfirmPhoto).setImageResource(drawableId);
                    } else {
                        Drawable drawable = DTFaceSdk.getInstance().getContext().getDrawable(ToygerInitializer.getResourceId("ocr_take_photo_confirm"));
                        btnConfirmPhoto.setBackground(drawable);
                    }
                }
            }
        }

        btnRetake = getBtnRetake();
        if (btnRetake != null) {
            btnRetake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is told first, then the screen goes back to live preview with
                    // every button enabled again.
                    if (iOCRTakePhotoCallback != null) {
                        iOCRTakePhotoCallback.onRetake();
                    }
                    btnRetake.setEnabled(false);
                    showTakenPicture(false, null);
                    enableTakePhotoButtons(true);
                }
            });

            Drawable iconDrawable = OcrUiConfig.getPhotoRetakeIcon();
            if (iconDrawable != null) {
                ViewUtils.setIconDrawable(btnRetake, iconDrawable);
            }
        }

        btnClose = getBtnClose();
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            Drawable iconDrawable = OcrUiConfig.getTakePhotoExitIcon();
            ViewUtils.setIconDrawable(btnClose, iconDrawable);
        }

        btnFlash = getBtnFlash();
        if (btnFlash != null) {
            final Drawable flashCloseIcon = OcrUiConfig.getFlashOffIcon();
            final View vFlashImage = findViewById(R.id.ocr_close_shark_img);
            if (vFlashImage != null) {
                ViewUtils.setIconDrawable(vFlashImage, flashCloseIcon, R.mipmap.dtf_ocr_close_shark);
            }
            btnFlash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iOCRTakePhotoCallback != null) {
                        // Keeps the callback's result, so if it refuses the change the icon still
                        // shows the real flash state.
                        isFlashOpen = iOCRTakePhotoCallback.onFlashChange(!isFlashOpen);
                    }
                    if (vFlashImage != null) {
                        Drawable flashOnIcon = OcrUiConfig.getFlashOnIcon();
                        if (isFlashOpen) {
                            ViewUtils.setIconDrawable(vFlashImage, flashOnIcon, R.mipmap.dtf_ocr_open_shark);
                        } else {
                            ViewUtils.setIconDrawable(vFlashImage, flashCloseIcon, R.mipmap.dtf_ocr_close_shark);
                        }
                    }
                }
            });
        }
        // The close controls get the listener's flag and the flash controls get its inverse, so
        // only one side is shown; with no listener, both keep their layout visibility.
        IDTUIListener uiListener = DTFaceSdk.getInstance().getUIListener();
        if (uiListener != null) {
            boolean isCloseImageLeft = uiListener.onIsPageScanCloseImageLeft();
            UiUtils.setVisibilityByFlag(isCloseImageLeft, this.btnClose, findViewById(R.id.ocr_close_icon));
            UiUtils.setVisibilityByFlag(!isCloseImageLeft, btnFlash, findViewById(R.id.ocr_close_shark_img));
        }

        setTakePhotoTips();
    }

    /**
     * Turns the mask rectangle from pixels into fractions of the mask view. Example: view
     * 1080x1920, rect left 60, top 300, width 960, height 600 gives left 0.056, top 0.156, right
     * 0.944, bottom 0.469. If the mask is not a RectMaskView, the previous rectCrop is returned,
     * which is null before any capture.
     */
    private RectF getCropRect() {
        if (viewMask != null && viewMask instanceof RectMaskView) {
            RectMaskView maskView = (RectMaskView) viewMask;
            int maskWidth = maskView.getWidth();
            int maskHeight = maskView.getHeight();
            int maskX = (int) maskView.getRectLeft();
            int maskY = (int) maskView.getRectTop();
            int maskW = (int) maskView.getRectWidth();
            int maskH = (int) maskView.getRectHeigth();
            RectF cropRect = new RectF();
            float rx = maskX / (float) maskWidth;
            cropRect.left = rx;
            float ty = maskY / (float) maskHeight;
            cropRect.top = ty;
            cropRect.right = rx + maskW / (float) maskWidth;
            cropRect.bottom = ty + maskH / (float) maskHeight;
            return cropRect;
        }
        return rectCrop;
    }

    /**
     * When true, switches to review: it shows the bitmap, hides the capture button and rectangle,
     * shows confirm/retake and makes the mask opaque. When false, it reverses all of this and
     * restores the preview alpha.
     */
    private void showTakenPicture(boolean should, Bitmap source) {
        final View vButtonTakePhoto = getBtnTakePhoto();
        final View vButtonConfirmRetake = findViewById(R.id.ocr_take_photo_button_retry_confirm);
        final View vPhotoRect = getPhotoRect();
        viewMask = getMask();
        RectMaskView rectMaskView = null;
        if (viewMask != null) {
            if (viewMask instanceof RectMaskView) {
                rectMaskView = (RectMaskView) viewMask;
            }
        }
        ivTakenPhoto = getIvTakenPhoto();
        if (should) {
            if (ivTakenPhoto != null) {
                ivTakenPhoto.setImageBitmap(source);
            }
            ViewUtils.setVisibility(View.INVISIBLE, vButtonTakePhoto, vPhotoRect);
            ViewUtils.setVisibility(View.VISIBLE, vButtonConfirmRetake, ivTakenPhoto);
        } else {
            ViewUtils.setVisibility(View.INVISIBLE, ivTakenPhoto, vButtonConfirmRetake);
            ViewUtils.setVisibility(View.VISIBLE, vButtonTakePhoto, vPhotoRect);
        }
        if (rectMaskView != null) {
            rectMaskView.setAlpha(should ? 1.0f : (float) takePhotoAlpha);
        }
    }

    /**
     * On enter, slides the view in from the right screen edge over 250 ms; on exit it returns an
     * empty set, so there is no animation.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (enter) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            ObjectAnimator transformer = ObjectAnimator.ofFloat(getView(), "translationX",
                    new float[]{dm.widthPixels, 0});
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.setDuration(250);
            animatorSet.play(transformer);
        }
        return animatorSet;
    }

    @Override
    public boolean onBackPressed() {
        if (iOCRTakePhotoCallback != null) {
            iOCRTakePhotoCallback.onExit();
        }
        return true;
    }

    @Override
    public boolean onMessageBoxShow(String title, String message, String positiveButtonText, String negativeButtonText, String imageUrl, IDTUICallBack.MessageBoxCallBack messageBoxCallBack) {
        return false;
    }

    @Override
    public void onVerifyBegin() {
    }

    @Override
    public void onVerifyEnd() {
    }

    /**
     * A change in screen width ends the flow through onExit, for example when rotation changes 360
     * to 640. A width of 0 is ignored, but the baseline is still updated to it, so the next
     * non-zero size will count as a change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Point screenSize = UiUtils.getScreenSize(newConfig);
        if (0 != screenSize.x && screenSizeDp.x != screenSize.x) {
            RecordService.getInstance().recordEvent(2, "ocrScreenSizeChanged",
                    "screenSize", screenSizeDp.toString(),
                    "newScreenSize", screenSize.toString());
            if (iOCRTakePhotoCallback != null) {
                iOCRTakePhotoCallback.onExit();
            }
        }
        screenSizeDp = screenSize;
    }

    @Override
    public void setOCRCallback(OcrFlowParams.Callback callback) {
        this.iOCRTakePhotoCallback = callback;

    }

    @Override
    public void onSurfaceChanged(final double previewWidth, final double previewHeight) {
        if (mRootView != null) {
            mRootView.post(new RectMaskLayoutTask(this, previewWidth, previewHeight));
        }
    }

    @Override
    public void setTakenPicture(Bitmap bitmap) {
        takenPicture = bitmap;
        showTakenPicture(true, takenPicture);
        rectCrop = getCropRect();
    }

    /**
     * The stage is fetched once and cached, defaulting to front when there is no callback; later
     * stage changes from the callback are not seen.
     */
    public boolean isFront() {
        if (stage == null) {
            stage = iOCRTakePhotoCallback != null ? iOCRTakePhotoCallback.getStage() : OcrConstants.OcrStage.DTFOCRVerifyFront;
        }
        return (OcrConstants.OcrStage.DTFOCRVerifyFront == stage);
    }

    /**
     * The tip colour comes from config with white as the fallback, and the text depends on the
     * front or back stage.
     */
    public void setTakePhotoTips() {
        TextView tvTips = (TextView) findViewById(R.id.ocr_take_photo_rect_frame_tips);
        if (tvTips != null) {
            tvTips.setTextColor(OcrUiConfig.getDocConfig().getTakePhotoTipColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_ocr_white));
            tvTips.setText(isFront() ? ResourceUtil.getString(DTFaceSdk.getInstance().getContext(),
                    R.string.dtf_ocr_take_photo_front_tips, "takeFrontTips")
                    : ResourceUtil.getString(DTFaceSdk.getInstance().getContext(),
                    R.string.dtf_ocr_take_photo_back_tips, "takeBackTips")
            );
        }


    }

    /**
     * Each view getter caches the first non-null lookup; a null result is looked up again on the
     * next call.
     */
    public View getBtnClose() {
        if (btnClose == null) {
            btnClose = findViewById(R.id.ocr_take_photo_close);
        }
        return btnClose;
    }

    public ImageView getIvTakenPhoto() {
        if (ivTakenPhoto == null) {
            ivTakenPhoto = (ImageView) findViewById(R.id.ocr_taken_picture_img);
        }
        return ivTakenPhoto;
    }

    public View getBtnFlash() {
        if (btnFlash == null) {
            btnFlash = findViewById(R.id.ocr_take_photo_shark);
        }
        return btnFlash;
    }

    public View getBtnConfirm() {
        if (btnConfirmPhoto == null) {
            btnConfirmPhoto = findViewById(R.id.ocr_take_photo_confirm);
        }
        return btnConfirmPhoto;
    }

    public View getBtnRetake() {
        if (btnRetake == null) {
            btnRetake = findViewById(R.id.ocr_take_photo_retry);
        }
        return btnRetake;
    }


    public View getBtnTakePhoto() {
        if (btnTakePhoto == null) {
            btnTakePhoto = findViewById(R.id.ocr_do_take_picture);
        }
        return btnTakePhoto;
    }

    public View getMask() {
        if (viewMask == null) {
            viewMask = findViewById(R.id.ocr_take_photo_rect_mask);
        }
        return viewMask;
    }

    public View getPhotoRect() {
        if (viewPhotoRect == null) {
            viewPhotoRect = findViewById(R.id.ocr_photo_rect);
        }
        return viewPhotoRect;
    }

    private void enableTakePhotoButtons(boolean bEnable) {
        btnTakePhoto = getBtnTakePhoto();
        if (btnTakePhoto != null) {
            btnTakePhoto.setEnabled(bEnable);
        }
        // Looks up retake directly, replacing whatever the field held.
        btnRetake = findViewById(R.id.ocr_take_photo_retry);
        if (btnRetake != null) {
            btnRetake.setEnabled(bEnable);
        }
        btnConfirmPhoto = getBtnConfirm();
        if (btnConfirmPhoto != null) {
            btnConfirmPhoto.setEnabled(bEnable);
        }
    }
}
