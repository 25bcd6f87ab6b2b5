/*
 * Runs the OCR content screen of an identity-card capture flow. onCreateView finds the stage,
 * photo, info, bottom-button, dialog and photo-source views by ID, caches them in fields, wires
 * their listeners and draws the current stage. Tapping the card photo opens either the
 * photo-source chooser or a take-photo fragment in a full-screen container. The captured bitmap is
 * cropped and passed to the OcrListener for recognition, and onIdentityResult fills the info view,
 * re-crops to the reported card bounds or shows an error overlay. The bottom button checks
 * front-side info through the listener and advances the stage; without a listener set via
 * setOCRCallback the screen defaults to the front stage and the button does nothing.
 */
package com.veldavan.face.ocr.ui.Fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import base.BaseOcrFragment;

import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ocr.R;
import com.veldavan.face.ocr.ui.overlay.OcrCommonOverlay;
import com.veldavan.face.ocr.ui.overlay.OcrLoadingOverlay;
import com.veldavan.face.ocr.ui.overlay.OcrPhotoRequiredOverlay;
import com.veldavan.face.ocr.ui.widget.PhotoSourceChooseOverlay;
import com.veldavan.face.utils.ClientConfigUtil;

import facesdk.DTFaceSdk;
import uiutil.ViewUtils;
import contract.OcrContentView;
import ocrapi.OcrFlowParams;
import ocrapi.OcrListener;
import model.OcrIdentityResult;
import app.ocr.OcrConstants;
import app.ocr.OcrUiConfig;
import app.ocr.OcrVerifyController;
import customui.ImageResources;
import util.ProtocolUtil;
import faceutil.ResourceUtil;

public class OCRContentFragment extends BaseOcrFragment implements OcrContentView {
    /**
     * Milliseconds that must pass between two accepted taps on the card photo or on the bottom
     * button. For example, a tap at 5000 ms after one accepted at 4500 ms is dropped, because 500
     * is not above 1000.
     */
    public  final  long minDoubleClickInterval = 1000;
    public View infoView;
    public OcrContentView.GuideStageView iGuideStageView;
    public OcrContentView.CardPhotoView iCardPhotoView;
    public OcrContentView.InfoView iOCRInfoView;
    public OcrContentView.BottomButtonView iBottomBtnView;
    public View commonDialog;
    public View takeRequiredDialog;
    public View bottomView;
    public View ocrContainer;
    public View photoSourceChooseOverlay;
    public  View livenessGuide;
    public FrameLayout takePhotoFragmentContainer;
    public OcrListener iOCRCallback;
    public android.app.Fragment ocrTakePhotoFragment;
    /**
     * Both tap timestamps start at -1, so the first tap always passes: currentTimeMillis minus -1
     * is far above the interval.
     */
    public long lastBottomClickTime = -1;
    public long imageClickTime = -1;
    /**
     * Set in onCreateView from the screen size and used as the end translationX, so the take-photo
     * container slides fully past the right edge when closed.
     */
    public int screenWidth;
    /**
     * Latest photo. It is first cropped to the capture rect in onPhotoTakenCompleted, then cropped
     * again to the card bounds in onIdentityResult. It stays null until a photo arrives.
     */
    public Bitmap bitmapCrop = null;

    /**
     * loading 弹层
     */
    public View loadingView;

    /**
     * Colors the container background and the divider from the document config, passing the
     * bundled color resources as the second argument; each view is skipped when the layout lacks
     * it.
     */
    private void applyUIConfig() {
        ocrContainer = getContainer();

        if (ocrContainer != null) {
            ocrContainer.setBackgroundColor(OcrUiConfig.getDocConfig().getInfoPageBgColor(DTFaceSdk
                    .getCurrent().getContext(), R.color.dtf_ocr_white));
        }

        View divider = findViewById(R.id.view_divider);
        if (divider != null) {
            divider.setBackgroundColor(OcrUiConfig.getDocConfig().getInfoDividerColor(DTFaceSdk.getCurrent()
                    .getContext(), R.color.dtf_ocr_background_gray));
        }
    }

    /**
     * Finds and caches the container that hosts the take-photo fragment; the cast requires the
     * view with this ID to be a FrameLayout.
     */
    private FrameLayout getTakePhotoFragmentContainer() {
        if (takePhotoFragmentContainer == null) {
            takePhotoFragmentContainer = (FrameLayout) findViewById(R.id.fl_ocr_take_photo_container);
        }

        return takePhotoFragmentContainer;
    }

    /**
     * Pushes the stage to the indicator and clears the card photo for the side isFront reports,
     * which reads the listener's stage rather than this argument. The back stage hides the info
     * panel and resets the button to the next-step text with the flag false. The transition stage
     * shows the liveness guide, removes the guide block and shows the loading overlay with the
     * liveness loading text. Any other stage gets only the first two steps.
     */
    private void updateStateUI(OcrConstants.OcrStage stage) {
        if (iGuideStageView != null) {
            iGuideStageView.setStage(stage);
        }

        if (iCardPhotoView != null) {
            // Passing null as the bitmap clears the photo slot for that side.
            iCardPhotoView.updatePhoto(isFront(), null);

        }

        if (OcrConstants.OcrStage.DTFOCRVerifyBack == stage) {
            infoView = getInfoView();
            ViewUtils.setVisibility(View.INVISIBLE, infoView);
            if (iBottomBtnView != null) {
                iBottomBtnView.setButtonText(ResourceUtil.getString(DTFaceSdk.getCurrent()
                        .getContext(), R.string.dtf_ocr_next_step, "nextTxt"), false);
            }
        } else if(OcrConstants.OcrStage.DTFOCRVerifyTransition== stage){

            livenessGuide = getLivenessGuide();
            ViewUtils.setVisibility(View.VISIBLE,livenessGuide);

            /**
             * 隐藏指引元素
             */
            ViewUtils.setVisibility(View.GONE,findViewById(R.id.ll_ocr_guide));

            setLoadingVisibility(View.VISIBLE, true);

        }

    }

    /**
     * Restores full screen, then slides the take-photo container from x=0 to screenWidth over 250
     * ms. The fragment is removed and its field cleared only when the animation ends, so back
     * presses keep routing here until then. The container is then hidden and its translation reset
     * to 0, so the next showTakePhotoFragment shows it in place. Nothing happens when no
     * take-photo fragment is open.
     */
    @Override
    public void finishTakePhotoPage() {
        getOCRActivity().setFullScreen(true, true);
        if (ocrTakePhotoFragment != null) {
            takePhotoFragmentContainer = getTakePhotoFragmentContainer();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(takePhotoFragmentContainer,
                    "translationX", 0 ,screenWidth).setDuration(250);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The fragment is checked again because an earlier animation's end may already
                    // have removed it, for example after two quick back presses.
                    if (ocrTakePhotoFragment != null) {
                        android.app.FragmentManager fragmentManager = getFragmentManager();
                        final android.app.FragmentTransaction mFragTransaction = fragmentManager.beginTransaction();
                        mFragTransaction.remove(ocrTakePhotoFragment);
                        mFragTransaction.commit();
                        ocrTakePhotoFragment = null;
                    }
                    ViewUtils.setVisibility(View.INVISIBLE, takePhotoFragmentContainer);
                    takePhotoFragmentContainer.setTranslationX(0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

            });
            objectAnimator.start();

        }
    }

    public View getBottomBtnView() {

        // The bottom view is found once and cached; the card-photo, stage and title getters
        // instead look up their view on every call.
        if (bottomView == null) {
            bottomView = findViewById(R.id.view_ocr_bottom);
        }

        return bottomView;
    }

    public View getCardPhotoView() {
        return findViewById(R.id.view_photo);
    }

    /**
     * Unlike the other cached getters, this one looks up the view on every call and overwrites the
     * field.
     */
    public View getCommonDialog() {
        commonDialog = findViewById(R.id.common_overlay);

        return commonDialog;
    }

    public View getContainer() {
        if (ocrContainer == null) {
            ocrContainer = findViewById(R.id.ocr_container);
        }

        return ocrContainer;
    }

    /**
     * Reuses a take-photo fragment already registered under a tag built from this class's simple
     * name, the container ID and the class. Otherwise it creates one through the class's
     * no-argument constructor. A new fragment that does not implement OcrFlowParams is logged and
     * the OCR activity is finished, but it is still returned, so callers check the type
     * themselves. Any exception is logged, and whatever was assigned before it is returned.
     */
    public Fragment getFragment() {

        int resID =R.id.fl_ocr_take_photo_container;
        Class clz = getFragmentClass();
        Fragment fragment = null;
        if (clz == null) {
            RecordService.getInstance().recordEvent(4,
                    "OCRActivityInit", "msg", "OCRTakePhotoFragmentClz Null");
            return null;
        }
        try {
            String tag = this.getClass().getSimpleName() + ":" + resID + ":" + clz;
            android.app.FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                // An existing tagged fragment is re-attached instead of replaced, so the container
                // keeps a single instance.
                transaction.attach(fragment);
            } else {
                fragment = (Fragment) clz.newInstance();

                if (fragment instanceof OcrFlowParams) {
                    transaction.replace(resID, fragment, tag);
                } else {
                    RecordService.getInstance().recordEvent(4,
                            "invalidOCRTakePhotoFragment", "errMsg",
                            fragment.getClass().getName());
                    getOCRActivity().finishOcr();
                }
            }
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, at the cost that the change may not survive a state restore.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

            RecordService.getInstance().recordEvent(2,
                    "OCRActivityInit", "msg", RecordService.getStackTraceString(e));

        }

        return fragment;
    }

    /**
     * Uses the configured take-photo class only if it is an android.app.Fragment subclass.
     * Otherwise, or when none is configured, it falls back to OCRTakePhotoFragment, so the result
     * is never null.
     */
    public Class getFragmentClass() {
        Class clz = OcrUiConfig.getInstance().getTakePhotoFragment();
        if (clz != null && !android.app.Fragment.class.isAssignableFrom(clz)) {
            clz = null;
        }
        if (clz == null) {
            clz = OCRTakePhotoFragment.class;
        }

        return clz;
    }

    public View getInfoView() {
        if (infoView == null) {
            infoView = findViewById(R.id.view_ocr_info);
        }
        return infoView;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dtf_fragment_ocr_content;
    }

    public View getLivenessGuide() {
        if(livenessGuide == null){
            livenessGuide =findViewById(R.id.view_liveness_guide);
        }
        return livenessGuide;
    }

    public View getLoadingView() {
        if (loadingView == null) {
            loadingView = findViewById(R.id.view_loading);
        }
        return loadingView;
    }

    public View getPhotoSourceChooseView() {
        if (photoSourceChooseOverlay == null) {
            photoSourceChooseOverlay = findViewById(R.id.view_photo_source_choose);
        }

        return photoSourceChooseOverlay;
    }

    public View getStageView() {
        return findViewById(R.id.view_stage);
    }

    /**
     * Caches the requirements overlay. When it is an OcrPhotoRequiredOverlay, its OK action is set
     * to open the photo-source chooser if the client config enables one, or else the take-photo
     * fragment directly. The listener is reattached on every call.
     */
    public View getTakeRequiredDialog() {
        if (takeRequiredDialog == null) {
            takeRequiredDialog = findViewById(R.id.view_require_overlay);
        }
        if (takeRequiredDialog instanceof OcrPhotoRequiredOverlay) {
            ((OcrPhotoRequiredOverlay) takeRequiredDialog).setOnClickListener(new IDTUICallBack.MessageBoxCallBack() {
                @Override
                public void onOK() {
                    if (ClientConfigUtil.isPhotoSourceChooseEnabled()) {
                        // photoSourceChooseOverlay is assigned in onCreateView after this getter
                        // runs; it is read only when OK is pressed later.
                        photoSourceChooseOverlay.setVisibility(View.VISIBLE);
                    } else {
                        showTakePhotoFragment();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }

        return takeRequiredDialog;
    }

    public View getTitleView() {
        return findViewById(R.id.view_title);
    }

    @Override
    public void hideLoading() {
        setLoadingVisibility(View.INVISIBLE, false);
    }

    /**
     * True when the listener reports the front stage, and also true when no listener is set. Any
     * other stage, including the transition, counts as not front.
     */
    public boolean isFront() {
        if (iOCRCallback != null) {
            return OcrConstants.OcrStage.DTFOCRVerifyFront == iOCRCallback.getCurrentStage();
        }

        return true;
    }

    /**
     * Handles back in priority order: hide the photo-source chooser if it is visible, else slide
     * away an open take-photo page, else show the exit prompt in the common overlay. It returns
     * true in every case, so the event is always consumed here.
     */
    @Override
    public boolean onBackPressed() {
        if (photoSourceChooseOverlay != null && photoSourceChooseOverlay
                .getVisibility() == View.VISIBLE) {
            photoSourceChooseOverlay.setVisibility(View.GONE);
        } else {
            if (ocrTakePhotoFragment != null) {
                finishTakePhotoPage();
            } else {
                onMessageBoxShow(ResourceUtil.getString(DTFaceSdk.getCurrent().getContext(),
                        R.string.dtf_ocr_exit_title, "dialogExitTitle"),
                        ResourceUtil.getString(DTFaceSdk.getCurrent().getContext(), -1, "dialogExitMsg"),
                        ResourceUtil.getString(DTFaceSdk.getCurrent().getContext(),
                                R.string.dtf_ocr_exit_sure, "dialogExitConfirm"),
                        ResourceUtil.getString(DTFaceSdk.getCurrent().getContext(),
                                R.string.dtf_ocr_exit_cancel, "dialogExitCancel"),
                        "Z1008",
                        new IDTUICallBack.MessageBoxCallBack() {
                            @Override
                            public void onOK() {
                                if (iOCRCallback != null) {
                                    iOCRCallback.onExit();
                                }
                            }

                            @Override
                            public void onCancel() {
                                ViewUtils.setVisibility(View.INVISIBLE, commonDialog);
                            }
                        });
            }
        }

        return true;
    }

    /**
     * On the front stage, the info view's current data is sent to the listener through
     * updateOcrInfo. Each of the four known validation codes shows its toast and stops the step;
     * any other code falls through. The listener then advances the stage by filling a fresh
     * result, and the UI moves to the returned stage only when that result's code stays empty. A
     * non-empty code leaves the screen unchanged.
     */
    public void onClickNext() {
        if (isFront()) {
            if (iOCRInfoView != null) {
                OCRInfo info = iOCRInfoView.getInfo();
                if (info != null) {
                    if (iOCRCallback != null) {
                        final String code = iOCRCallback.updateOcrInfo(info);
                        switch (code) {
                            case OcrConstants.OCR_CERT_NAME_EMPTY:
                                String message = ResourceUtil.getString(DTFaceSdk.getCurrent()
                                                .getContext(), R.string.dtf_ocr_empty_cert_name,
                                        "emptyCertName");
                                Toast.makeText(DTFaceSdk.getCurrent().getContext(), message, Toast.LENGTH_SHORT).show();
                                return;
                            case OcrConstants.OCR_CERT_NAME_INVALID:
                                message = ResourceUtil.getString(DTFaceSdk.getCurrent()
                                                .getContext(), R.string.dtf_ocr_invalid_cert_name,
                                        "invalidCertName");
                                Toast.makeText(DTFaceSdk.getCurrent().getContext(), message, Toast.LENGTH_SHORT).show();
                                return;
                            case OcrConstants.OCR_CERT_NO_INVALID_EMPTY:
                                message = ResourceUtil.getString(DTFaceSdk.getCurrent()
                                                .getContext(), R.string.dtf_ocr_empty_cert_no,
                                        "emptyCertNo");
                                Toast.makeText(DTFaceSdk.getCurrent().getContext(), message, Toast.LENGTH_SHORT).show();
                                return;
                            case OcrConstants.OCR_CERT_NO_INVALID:
                                message = ResourceUtil.getString(DTFaceSdk.getCurrent()
                                                .getContext(), R.string.dtf_ocr_invalid_cert_no,
                                        "invalidCertNo");
                                Toast.makeText(DTFaceSdk.getCurrent().getContext(), message, Toast.LENGTH_SHORT).show();
                                return;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        // The result is an out-parameter: nextStage writes its code into it, and that code decides
        // whether the UI updates.
        OcrIdentityResult result = new OcrIdentityResult();
        OcrConstants.OcrStage stage;
        if (iOCRCallback != null) {
            stage = iOCRCallback.nextStage(result);
            if (TextUtils.isEmpty(result.code)) {
                updateStateUI(stage);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutID into mRootView; every findViewById
        // below depends on this running first.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        getOCRActivity().setFullScreen(true, true);
        screenWidth= ViewUtils.getScreenSize(DTFaceSdk.getCurrent()
                .getContext()).x;

        View view = getTitleView();
        if (view instanceof OcrContentView.TitleView) {
            ((OcrContentView.TitleView) view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        view = getStageView();
        if (view instanceof OcrContentView.GuideStageView) {
            iGuideStageView = (OcrContentView.GuideStageView) view;
        }

        view = getCardPhotoView();

        if (view != null && view instanceof OcrContentView.CardPhotoView) {
            iCardPhotoView = (OcrContentView.CardPhotoView) view;

            iCardPhotoView.setOnClickListener(new OcrContentView.CardPhotoView.Listener() {
                @Override
                public void onHelpClick() {
                    showRequireDialog();
                }

                @Override
                public void onPhotoClick() {
                    // Debounces photo taps with minDoubleClickInterval. The timestamp is recorded
                    // before branching, so a tap that ends in the chooser also starts the
                    // one-second window.
                    if (System.currentTimeMillis() - imageClickTime > minDoubleClickInterval) {
                        imageClickTime  = System.currentTimeMillis();
                        // When the chooser is enabled and present, it is shown, with an animation
                        // if it is a PhotoSourceChooseOverlay, and the tap ends. If it is missing,
                        // that is logged and the tap falls through to the camera path.
                        if(ClientConfigUtil.isPhotoSourceChooseEnabled()){
                            if (photoSourceChooseOverlay != null) {
                                if(photoSourceChooseOverlay instanceof  PhotoSourceChooseOverlay){
                                    ((PhotoSourceChooseOverlay) photoSourceChooseOverlay).showWithAnimation(mOCRActivity);
                                }else{
                                    photoSourceChooseOverlay.setVisibility(View.VISIBLE);
                                }
                                return;
                            } else {
                                RecordService.getInstance().recordEvent(4, "ocrSourceEx", "errMsg", "photoSourceChooseOverlayIsNull");
                            }
                        }
                        // The take-photo page opens only if the listener reports permission;
                        // otherwise opening is left to onPermissionGranted.
                        if (iOCRCallback != null && iOCRCallback.checkPermission()) {
                            showTakePhotoFragment();
                        }
                    }
                }
            });
        }

        infoView = getInfoView();
        if (infoView != null) {
            if (infoView instanceof OcrContentView.InfoView) {
                iOCRInfoView = (OcrContentView.InfoView) infoView;
            }
            // The info panel stays hidden until a front-side recognition succeeds in
            // onIdentityResult.
            ViewUtils.setVisibility(View.INVISIBLE, infoView);
        }

        bottomView = getBottomBtnView();
        if (bottomView != null && bottomView instanceof OcrContentView.BottomButtonView) {
            iBottomBtnView = (OcrContentView.BottomButtonView) bottomView;
            iBottomBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same one-second debounce as the photo tap, so a double tap cannot
                    // advance two stages.
                    if (System.currentTimeMillis() - lastBottomClickTime > minDoubleClickInterval) {
                        lastBottomClickTime = System.currentTimeMillis();
                        onClickNext();
                    }
                }
            });
            iBottomBtnView.setButtonText(ResourceUtil.getString(DTFaceSdk.getCurrent()
                    .getContext(), R.string.dtf_ocr_next_step, "nextTxt"), false);
        }

        // These fields must be set here because onMessageBoxShow, showIdentifyErrDialog and
        // showRequireDialog read them directly instead of through the getters.
        takeRequiredDialog = getTakeRequiredDialog();
        commonDialog = getCommonDialog();

        photoSourceChooseOverlay = getPhotoSourceChooseView();
        if (photoSourceChooseOverlay != null && photoSourceChooseOverlay instanceof OcrContentView.PhotoSourceChooseView) {
            ((OcrContentView.PhotoSourceChooseView) photoSourceChooseOverlay).setPhotoSourceChooseClickListener(new OcrContentView.PhotoSourceChooseView.Listener() {
                @Override
                public void onChoosePhoto() {
                    if (iOCRCallback != null) {
                        iOCRCallback.choosePhoto();
                    }
                }

                @Override
                public void onTakePhoto() {
                    if (iOCRCallback != null && iOCRCallback.checkPermission()) {
                        showTakePhotoFragment();
                    }
                }
            });
        }

        // Defaults to the front stage when no listener has been set yet.
        OcrConstants.OcrStage stage = OcrConstants.OcrStage.DTFOCRVerifyFront;
        if (iOCRCallback != null) {
            stage = iOCRCallback.getCurrentStage();
        }
        updateStateUI(stage);

        applyUIConfig();
        // Hook run last, after all views are bound and styled; it is empty in this class.
        onUILoadSuccess();

        return mRootView;
    }

    /**
     * A null result or CODE_1000 counts as success. On success, the front side shows name and
     * number in the info view, the button switches to the confirm text on the front or next-step
     * on the back with the flag true, and the photo is re-cropped to the card bounds. Z6001 shows
     * the result's own message box. Any other code shows the requirements overlay with the error
     * text, clears the photo, hides info on the front and resets the button with the flag false.
     */
    @Override
    public void onIdentityResult(OCRInfo info, OcrIdentityResult result) {
        boolean isFront = true;
        if (iOCRCallback != null) {
            // Here any stage other than back counts as front, so the transition stage is treated
            // as front, unlike isFront().
            isFront = !OcrConstants.OcrStage.DTFOCRVerifyBack.equals(iOCRCallback.getCurrentStage());
        }

        RectF rectF = null;
        if (result == null || OcrConstants.CODE_1000.equals(result.code)) {
            if (isFront) {
                if (iOCRInfoView != null && info!=null) {
                    iOCRInfoView.setInfo(info.name, info.num);
                    ViewUtils.setVisibility(View.VISIBLE, infoView);
                }else{
                    RecordService.getInstance().recordEvent(3,
                            "ocrContentEx",
                            "errMsg",(iBottomBtnView == null)?"iBottomBtnViewIsNull":"OcrInfoIsNull",
                            "isFront", String.valueOf(isFront));
                }
            }

            if (iBottomBtnView != null) {
                Context context = DTFaceSdk.getCurrent().getContext();
                iBottomBtnView.setButtonText(isFront ? ResourceUtil.getString(context,
                        R.string.dtf_action_id_info_sure,
                        "confirmTxt") : ResourceUtil.getString(context,
                        R.string.dtf_ocr_next_step, "nextTxt"), true);
            }else{
                RecordService.getInstance().recordEvent(3,
                        "ocrContentEx",
                        "errMsg", "iBottomBtnViewIsNull",
                        "isFront", String.valueOf(false));
            }


            // Turns pixel bounds into fractions of the bitmap. For a 1000x600 bitmap with left
            // 100, top 60, width 800 and height 480, the rect is (0.1, 0.1, 0.9, 0.9). A parse
            // failure or a null bitmap is recorded and leaves rectF null, so no crop happens.
            try {
                if (info != null && !TextUtils.isEmpty(info.cardLeft) && !TextUtils.isEmpty(info.cardTop) && !TextUtils.isEmpty(info.cardWidth) && !TextUtils.isEmpty(info.cardHeight)) {
                    int width = bitmapCrop.getWidth();
                    int height = bitmapCrop.getHeight();
                    rectF = new RectF(Float.parseFloat(info.cardLeft) / width, Float.parseFloat(info.cardTop) / height, (Float.parseFloat(info.cardLeft) + Float.parseFloat(info.cardWidth)) / width, (Float.parseFloat(info.cardTop) + Float.parseFloat(info.cardHeight)) / height);
                }
            } catch (Throwable t) {
                RecordService.getInstance().recordException(t);
            }


            if (rectF != null) {
                // The crop replaces bitmapCrop, so a later success would crop the already-cropped
                // image again.
                bitmapCrop = ProtocolUtil.cropBitmap(bitmapCrop, rectF);
            }
            if (iCardPhotoView != null && bitmapCrop != null) {
                iCardPhotoView.updatePhoto(isFront, bitmapCrop);
            }
        }else if("Z6001".equals(result.code)) {
            onMessageBoxShow(
                    result.title,
                    result.message,
                    result.confirmText,
                    result.cancelText,
                    result.code,
                    result.callback);
        }
        else {
            showIdentifyErrDialog(result.errorMessage);

            if (iCardPhotoView != null) {
                iCardPhotoView.updatePhoto(isFront, null);
            }

            if (isFront) {
                ViewUtils.setVisibility(View.INVISIBLE, infoView);
            }

            if (iBottomBtnView != null) {
                iBottomBtnView
                        .setButtonText(ResourceUtil.getString(DTFaceSdk.getCurrent()
                                .getContext(), R.string.dtf_ocr_next_step, "nextTxt"), false);
            }
        }
    }

    @Override
    public boolean onMessageBoxShow(String title, String content, String okText, String cancelText, String code,
                                    IDTUICallBack.MessageBoxCallBack callback) {
        // The dialog config chosen by the code (for example, Z1008 for the exit prompt) is applied
        // before the overlay is shown. The method returns false only when the common overlay is
        // null.
        OcrCommonOverlay commonOverlay = (OcrCommonOverlay) commonDialog;
        ImageResources.applyConfig(commonOverlay, OcrUiConfig.getDialogConfig(DTFaceSdk.getCurrent().getContext(),code));
        if (commonOverlay != null) {
            commonOverlay.showAlert(title, content, okText, cancelText, callback);
            ViewUtils.setVisibility(View.VISIBLE, commonOverlay);
            return true;
        }

        return false;
    }

    @Override
    public void onPermissionGranted() {
        showTakePhotoFragment();
    }

    @Override
    public void onPhotoTakenCompleted(Bitmap bitmap, RectF rectF, String photoPath) {
        bitmapCrop = bitmap;
        if (rectF != null) {
            bitmapCrop = ProtocolUtil.cropBitmap(bitmap, rectF);
        }

        if (iOCRCallback != null) {
            iOCRCallback.startOCRIdentify(bitmapCrop, photoPath);
        }
    }

    public void onUILoadSuccess() {
    }

    @Override
    public void onVerifyBegin() {

    }

    @Override
    public void onVerifyEnd() {

    }

    /**
     * Calls getLoadingView first, which caches the loadingView field that the text step below
     * reads. Passing false leaves whatever loading text was set before.
     */
    public void setLoadingVisibility(int visibility, boolean isAuthing) {
        ViewUtils.setVisibility(visibility, getLoadingView());

        if (isAuthing) {
            View loadingView = this.loadingView;
            if (loadingView instanceof OcrLoadingOverlay)
                ((OcrLoadingOverlay) loadingView).setLoadingText(ResourceUtil.getString(DTFaceSdk.getCurrent()
                                .getContext(), R.string.dtf_ocr_face_guid_loading,
                        "livenessLoadingMsg"));
        }
    }

    @Override
    public void setOCRCallback(OcrListener callback) {
        iOCRCallback = callback;
    }

    /**
     * Shows the requirements overlay in error mode, flag true, with the recognition error message;
     * showRequireDialog uses the same overlay with false and PHOTO_SOURCE.
     */
    public void showIdentifyErrDialog(String errMsg) {
        if (takeRequiredDialog != null) {
            if (takeRequiredDialog instanceof OcrPhotoRequiredOverlay) {
                ((OcrPhotoRequiredOverlay) takeRequiredDialog).showRequirement(true, errMsg);
            }

            ViewUtils.setVisibility(View.VISIBLE, takeRequiredDialog);
        }
    }

    @Override
    public void showLoading() {
        setLoadingVisibility(View.VISIBLE, false);
    }

    public void showRequireDialog() {
        if (takeRequiredDialog != null) {
            if (takeRequiredDialog instanceof OcrPhotoRequiredOverlay) {
                ((OcrPhotoRequiredOverlay) takeRequiredDialog).showRequirement(false, OcrConstants.PHOTO_SOURCE);
            }
            ViewUtils.setVisibility(View.VISIBLE, takeRequiredDialog);
        }
    }

    /**
     * Gets the presenter from the listener, then the take-photo fragment. Only an OcrFlowParams
     * fragment gets its container shown and is stored in ocrTakePhotoFragment, which makes back
     * presses route to finishTakePhotoPage. Verification is then started with the activity and
     * fragment, and the listener is set on the presenter after that.
     */
    public void showTakePhotoFragment() {
        OcrVerifyController ocrTakePhotoPresenter = iOCRCallback.getOCRTakePhotoPresenter();

        Fragment fragment = getFragment();
        if (fragment != null && fragment instanceof OcrFlowParams) {
            // 显示拍照SDK
            takePhotoFragmentContainer = getTakePhotoFragmentContainer();
            ViewUtils.setVisibility(View.VISIBLE, takePhotoFragmentContainer);
            ocrTakePhotoFragment = fragment;
            ocrTakePhotoPresenter.startVerify(getOCRActivity(), (OcrFlowParams) fragment);
            ocrTakePhotoPresenter.setListener(iOCRCallback);
        }
    }

}
