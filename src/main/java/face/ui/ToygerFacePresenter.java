/*
 * Runs one face-scan page: it places the camera preview, a cover image and a colour-flash view in
 * containers supplied by the fragment, and runs a scan bounded by a countdown with a limited
 * number of retries. It also turns the detector's tips into titles, action steps and voice
 * prompts. The verify engine gets `uiControlHandler` in `initToyger` and reports back through
 * numbered messages. Message 902 leads to `onFaceCompleted`, which works in the background through
 * `uploadFaceImage`, `generateOSSContent` and `onFaceVerify`, and then `getVerifyTask` and
 * `generateVerifyContent`. Errors go through `sendErrorCode`, message 903, `handleErrorCode` and
 * an optional dialog, ending in `finishWithCode`. The upload queue uses fixed keys (0, 1, 2, 5),
 * and the request reads those keys back later.
 */
package face.ui;

import facesdk.DTFaceSdk;
import facesdk.ScanSession;
import facesdk.VerifyResultHolder;
import facesdk.VerifyStateManager;
import facesdk.WorkState;

import camera.CameraController;
import camera.CameraSettings;
import camera.CameraSurfaceView;

import validate.ValidateCallback;
import params.ValidateParams;
import sequence.SequenceManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.log.MemoryService;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.BisBehavCommon;
import com.veldavan.face.network.model.BisBehavLog;
import com.veldavan.face.network.model.BisBehavTask;
import com.veldavan.face.network.model.BisBehavToken;
import com.veldavan.face.network.model.BisClientInfo;
import com.veldavan.face.network.model.Blob;
import com.veldavan.face.network.model.BlobElem;
import com.veldavan.face.network.model.FaceInfo;
import com.veldavan.face.network.model.Meta;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.network.model.RuntimeInfo;
import com.veldavan.face.network.model.ValidateContent;
import com.veldavan.face.network.model.ValidateData;
import com.veldavan.face.verify.DTFaceFacade;
import com.veldavan.face.verify.R;
import com.veldavan.toyger.base.HandlerThreadPool;
import com.veldavan.toyger.base.algorithm.TGFaceAttr;
import com.veltefen.idocr.device.Md5Util;

import faceverify.AudioDownloadTask;
import faceverify.AudioPlayer;
import faceverify.ChameleonContent;
import faceverify.EvidenceItem;
import faceverify.FaceVerifyResult;
import faceverify.ValidateDataWrapper;
import faceverify.VerifyCallback;
import faceverify.VerifyMetaBuilder;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import upload.VerifyContentUploader;
import upload.VerifyTask;
import callback.ValidateCallbackBase;
import trace.TraceLogger;
import executor.BackgroundExecutor;
import util.CountDown;
import util.ProtocolUtil;
import faceutil.ResourceUtil;
import util.UrlUtils;

public class ToygerFacePresenter implements FacePageLifecycle {
    /**
     * Joins an error code and its subcode into one message string, which `handleErrorCode` splits
     * again. For example, `sendErrorCode("Z1025", "x")` posts "Z1025~_~x". `split` reads its
     * argument as a regex, but this sign has no special regex characters, so it matches literally.
     */
    public static final String CODE_SPLIT_SIGN = "~_~";
    /**
     * Page status values kept in `pageStatus`. `onStop` sets STOP, so a later `onResume` reports
     * Z1008. `onPause` sets PAUSE, so `retryAfterTimeout` restarts the camera preview before
     * retrying.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_PAUSE = 1;
    public static final int STATUS_STOP = 2;
    /**
     * Tip code that `getPromptTitle` maps to the colour-flash prompt.
     */
    public static final int TG_TIPS_DO_PHOTIUS = 100;
    /**
     * Set by `soundPlay` just before `audioRunnable` is posted. The runnable reads it only when it
     * runs, so the last `soundPlay` call within the delay decides which clip plays.
     */
    public String audioFileName;
    public IDTFragment.ICloseCallBack closeCallBack;
    /**
     * Reset by `initToyger` once init succeeds. `onFaceCompleted` logs now minus this value as
     * "scanCost".
     */
    public long faceScanStartTime = System.currentTimeMillis();
    public Activity mActivity;
    public ImageView mAvatarView;
    public IDTFragment mBizFragment;
    public FrameLayout mCameraContainer;
    public CameraSurfaceView mCameraSurfaceView;
    /**
     * Replaced on every `retryFaceScan`. It is paused while a message box is shown, resumed when
     * the box closes, and stopped on completion, on pause and on destroy.
     */
    public CountDown mCountDown;
    public FrameLayout mPhotinusContianer;
    public View mPhotinusView;
    /**
     * Created in `onCreate`, so `onCreate` must run before any upload is queued. Items are keyed
     * by int. Keys 0 (face image), 1 (colour-flash metadata), 2 (colour-flash video) and 5 (main
     * video) are fixed, and `generateVerifyContent` reads them back. All other items get keys from
     * `SequenceManager`.
     */
    public VerifyContentUploader verifyContent;

    public void sendErrorCode(String code) {
        sendErrorCode(code, null);
    }

    /**
     * Posts message 903 instead of handling the error directly. `handleErrorCode` therefore always
     * runs on the handler's thread, even when the error comes from the background upload or from
     * the validate callbacks. `Handler(Callback)` binds to the looper of the thread that
     * constructed this presenter.
     */
    public void sendErrorCode(String code, String subcode) {
        Message msg = Message.obtain();
        msg.what = 903;
        if (subcode != null) {
            code = new StringBuilder().append(code).append(CODE_SPLIT_SIGN).append(subcode).toString();
        }
        msg.obj = code;
        this.uiControlHandler.sendMessage(msg);
    }

    /**
     * Start of all timing. `generateFaceDetectInfos` measures "total" from here, and `onDestroy`
     * logs the page lifetime from here.
     */
    public long activityStartTime = System.currentTimeMillis();
    public int pageStatus = STATUS_INIT;
    /**
     * Set to 0 by `initToyger` and raised by one in `retryAfterTimeout`. `checkRetryCount` stops
     * retries once it reaches the configured limit. It is also sent to the server as the retry
     * count.
     */
    public int faceScanRetryCnt = 0;
    /**
     * -1 means nothing has been shown yet, so the first real step always gets through the change
     * check in `updateShowAction`.
     */
    public int currentShowAction = -1;
    /**
     * Step of the last tip shown. When it changes, `showFaceTips` closes the timing of the
     * previous step. It goes back to -1 after a retry so the next step starts a fresh entry.
     */
    public int currentDetectAction = -1;
    /**
     * Set by `getActionTitle` once a liveness step (1, 2, 3, 6, 7 or 8) appears. It changes the
     * title chosen for step 0, and whether `generateFaceDetectInfos` logs a closing entry for step
     * 0.
     */
    public boolean hasLivenessAction = false;
    /**
     * Holds the "faceArea" object taken from the fragment's element region. The whole map is
     * handed to `VerifyStateManager` each time it changes.
     */
    public Map<String, Object> algoParams = new HashMap();
    /**
     * Switched by the fragment's elder-audio toggle. `currentAudio` holds the last tip that was
     * voiced, so `showFaceTips` does not replay the same prompt.
     */
    public boolean isAudioOpen = false;
    public int currentAudio = -1;
    /**
     * Finds and plays the clip named by `audioFileName`. If the clip is not yet indexed, the
     * sources are tried in order: bundled assets, a valid cached mp3, then a background download
     * from the configured URL map. If none applies, nothing plays. If the clip is already indexed,
     * it plays only while its index is pending. Any exception is recorded and the runnable ends
     * quietly.
     */
    public final Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            String audioId = ToygerFacePresenter.this.audioFileName;
            AudioPlayer.currentFileName = audioId;
            if (AudioPlayer.player == null) {
                AudioPlayer.init();
            }
            if (!AudioPlayer.fileIndex.containsKey(audioId)) {
                try {
                    Context context = DTFaceSdk.getInstance().getContext();
                    // Any file at all in the bundled folder makes the assets the source. The
                    // requested clip is not checked to exist there before `play` is called.
                    String[] fileList = context.getAssets().list("dtf/audio/");
                    if (fileList != null && fileList.length > 0) {
                        AudioPlayer.play("dtf/audio/", audioId, false);
                        return;
                    }
                    File audioDir = new File(context.getCacheDir(), "dtf/face-audio/");
                    // The cached file is `<cacheDir>/dtf/face-audio/<name>.mp3`. For example,
                    // "dtf_blink" resolves to `…/dtf/face-audio/dtf_blink.mp3`. The file must
                    // exist and must also pass `isValidFile`.
                    if (new File(audioDir.getAbsolutePath() + File.separator + audioId + ".mp3").exists() && AudioPlayer.isValidFile(audioId)) {
                        AudioPlayer.play(audioDir.getAbsolutePath(), audioId, true);
                        return;
                    }
                    // Starts empty, so with no client config or no "suitable" map, `url` is null
                    // and no download starts.
                    Map<String, String> suitable = new HashMap<>();
                    AndroidClientConfig config = DTFaceSdk.getInstance().getClientConfig();
                    if (!(config == null || config.suitable == null)) {
                        suitable = config.suitable;
                    }
                    String url = suitable.get(audioId);
                    if (suitable.size() > 0 && !TextUtils.isEmpty(url)) {
                        // neither bundled nor cached: fetch the audio file in the background
                        BackgroundExecutor.submit(new AudioDownloadTask(audioId, url));
                        return;
                    }
                } catch (Throwable t) {
                    RecordService.getInstance().recordException(t);
                    return;
                }
            } else if (AudioPlayer.pendingIds.contains(AudioPlayer.fileIndex.get(audioId))) {
                AudioPlayer.playById(AudioPlayer.fileIndex.get(audioId).intValue());
            }
        }
    };
    /**
     * `actionStartTime` restarts every time `addFaceDetectInfos` runs. In `actionEndTime`, 0 means
     * the end is not fixed yet, and `generateFaceDetectInfos` then stamps the current time. Back
     * press and pause fix the end time; cancelling the exit dialog and starting a retry clear it.
     */
    public long actionStartTime = 0;
    public long actionEndTime = 0;
    /**
     * Maps an action name to its cost in ms. A "total" entry marks the scan as summarised, so
     * `generateFaceDetectInfos` does its work once until `retryAfterTimeout` clears the map.
     */
    public final Map<String, Long> faceDetectCostInfos = new HashMap();
    /**
     * Dispatches engine and UI messages by `what`. 901 camera size (arg1/arg2), 902 face
     * completed, 903 error string, 904 tip (arg1 tip, arg2 step, data bundle), 910 restart
     * countdown, 911 colour-flash start, 912 colour, 913 verify begin, 914 show-action step, 923
     * preview begin, 924 colour-flash end, 917 colour-flash interrupt. Every path returns true,
     * including unknown codes.
     */
    public final Handler uiControlHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 901:
                    ToygerFacePresenter.this.onCameraSizeChanged(msg.arg1, msg.arg2);
                    return true;
                case 902:
                    ToygerFacePresenter.this.onFaceCompleted();
                    return true;
                case 903:
                    ToygerFacePresenter.this.handleErrorCode((String) msg.obj);
                    return true;
                case 904:
                    ToygerFacePresenter.this.showFaceTips(msg.arg1, msg.arg2, msg.peekData());
                    return true;
                default:
                    switch (msg.what) {
                        case 910:
                            ToygerFacePresenter.this.retryFaceScan();
                            return true;
                        case 911:
                            ToygerFacePresenter.this.startPhotinus();
                            return true;
                        case 912:
                            ToygerFacePresenter.this.onChangePhotinusColor(msg.arg1);
                            return true;
                        case 913:
                            // Verify begins. Timing is summarised and the countdown is paused. The
                            // blurred cover image goes over the preview, the colour-flash UI is
                            // ended if it was active, and then the fragment is told.
                            ToygerFacePresenter.this.generateFaceDetectInfos(true);
                            if (ToygerFacePresenter.this.mCountDown != null) {
                                ToygerFacePresenter.this.mCountDown.pause();
                            }
                            ToygerFacePresenter.this.showAvatar(true, true);
                            if (VerifyStateManager.getInstance().isPhotinusActive()) {
                                ToygerFacePresenter.this.mBizFragment.onPhotinusEnd();
                            }
                            ToygerFacePresenter.this.mBizFragment.onVerifyBegin();
                            return true;
                        case 914:
                            VerifyStateManager.getInstance().setShowAction(msg.arg1);
                            ToygerFacePresenter.this.currentShowAction = msg.arg1;
                            return true;
                        default:
                            switch (msg.what) {
                                // The fragment learns of preview begin with 1 here, while
                                // `startPreview` reports 0.
                                case 923:
                                    if (ToygerFacePresenter.this.mBizFragment != null) {
                                        ToygerFacePresenter.this.mBizFragment.onCameraPreviewBegin(1);
                                        return true;
                                    }
                                    break;
                                case 924:
                                    ToygerFacePresenter.this.mBizFragment.onPhotinusEnd();
                                    if (ToygerFacePresenter.this.mPhotinusView != null) {
                                        ToygerFacePresenter.this.mPhotinusView.setBackgroundColor(Color.TRANSPARENT);
                                        return true;
                                    }
                                    break;
                                case 917:
                                    ToygerFacePresenter.this.mBizFragment.onPhotinusInterrupt();
                                    if (ToygerFacePresenter.this.mPhotinusView != null) {
                                        ToygerFacePresenter.this.mPhotinusView.setBackgroundColor(Color.TRANSPARENT);
                                        return true;
                                    }
                                    break;
                            }
                            return true;
                    }
            }
        }
    });
    /**
     * Work state saved when `setPausedState(true)` switches to PAUSE, and restored when the pause
     * ends.
     */
    public WorkState prevWorkState = null;

    /**
     * Called from the timeout dialog's OK button. If the page was paused, preview
     * restarts first. The retry counter is bumped, and the session is reset before the UI is told
     * and message 910 starts a fresh countdown.
     */
    public final void retryAfterTimeout() {
        // `onPause` stopped the camera, so preview must restart before a retry that follows a
        // pause.
        if (STATUS_PAUSE == this.pageStatus && this.mCameraSurfaceView != null) {
            CameraController cameraInterface = this.mCameraSurfaceView.getCameraInterface();
            if (!(cameraInterface == null || cameraInterface.getCamera() == null)) {
                try {
                    cameraInterface.getCamera().startPreview();
                } catch (Throwable t) {
                    RecordService.getInstance().recordEvent(4, "cameraException", "errMsg", RecordService.getStackTraceString(t));
                }
            }
        }
        this.pageStatus = STATUS_INIT;
        SgomInfoManager.updateToken();
        StringBuilder msg = new StringBuilder("time out, user retry:");
        msg.append(this.faceScanRetryCnt);
        RecordService.getInstance().recordEvent(2, "faceScan", "status", msg.toString());
        this.faceScanRetryCnt++;
        // The session is reset before the fragment is told and before message 910 starts the new
        // countdown. The new attempt then begins from a clean session.
        ScanSession.getInstance().reset();
        VerifyStateManager.getInstance().setRetryCount(this.faceScanRetryCnt);
        this.mBizFragment.onRetry(this.faceScanRetryCnt);
        this.uiControlHandler.sendEmptyMessage(910);
        // Clearing the map removes "total", so `generateFaceDetectInfos` can summarise the next
        // attempt. The step reset makes the next tip start a fresh timing entry.
        this.currentDetectAction = -1;
        this.faceDetectCostInfos.clear();
    }

    /**
     * Ends the timing of `currentDetectAction` and starts the next one. For example, with
     * `actionStartTime` at 1000 ms and now at 3500 ms, 2500 is logged and stored under the step's
     * name. A name of "null" means the step is unknown; it is silently skipped for -1 and reported
     * as an error for any other code. The start time restarts in every case.
     */
    public void addFaceDetectInfos(boolean result) {
        String action = VerifyMetaBuilder.getActionName(this.currentDetectAction);
        if ("null".equals(action)) {
            if (-1 != this.currentDetectAction) {
                RecordService.getInstance().recordEvent(3, "costActionCodeErr", "currentActionCode", String.valueOf(this.currentDetectAction));
            }
        } else {
            long costTime = System.currentTimeMillis() - this.actionStartTime;
            RecordService.getInstance().recordEvent(2, "actionEnd", "name", action, "cost", String.valueOf(costTime), "type", result ? "success" : "fail");
            this.faceDetectCostInfos.put(action, costTime);
        }
        this.actionStartTime = System.currentTimeMillis();
    }

    /**
     * Runs on the background executor. The SDK setting chooses between the alternate and the
     * normal face image. A missing image ends with Z6004, and a missing upload config ends with
     * Z1025, which shows the network dialog. Otherwise everything is queued for upload.
     */
    public final void uploadFaceImage(OSSConfig ossConfig) {
        byte[] faceImage;
        FaceVerifyResult faceResult = VerifyStateManager.getInstance().getFaceResult();
        if (DTFaceSdk.getInstance().shouldUseAltImage()) {
            faceImage = faceResult.altFaceImage;
        } else {
            faceImage = faceResult.faceImage;
        }
        if (faceImage == null) {
            sendErrorCode("Z6004");
        } else if (ossConfig == null) {
            RecordService.getInstance().recordEvent(4, "uploadFaceImage", "status", "false", "errMsg", "ossConfig is invalid");
            sendErrorCode("Z1025");
        } else {
            generateOSSContent(faceImage, ossConfig);
        }
    }

    /**
     * Runs on the handler thread through message 903. A code such as "Z1025~_~x" splits into code
     * and subcode, and an empty code becomes Z1000. If the error box is disabled, or the code is
     * "3003", the page finishes at once with the subcode. Otherwise a mapped dialog finishes on
     * OK, and an unmapped code finishes immediately; both paths pass an empty subcode.
     */
    public final void handleErrorCode(String code) {
        String subcode = "";
        if (code.contains(CODE_SPLIT_SIGN)) {
            String[] split = code.split(CODE_SPLIT_SIGN);
            code = split[0];
            subcode = split[1];
        }
        if (TextUtils.isEmpty(code)) {
            code = "Z1000";
        }
        final String code2 = code;
        boolean isCamera2 = code.equals("3003");
        generateFaceDetectInfos(false);
        this.mBizFragment.onVerifyEnd();
        if (!DTFaceSdk.getInstance().isErrorBoxEnabled() || isCamera2) {
            finishWithCode(code2, subcode);
        } else if (!showErrorMsgBox(code2, new IDTUICallBack.MessageBoxCallBack() {
            @Override
            public void onOK() {
                ToygerFacePresenter.this.finishWithCode(code2, "");
            }

            @Override
            public void onCancel() {
            }
        })) {
            finishWithCode(code2, "");
        }
    }

    /**
     * Returns false when the face is already completed, or when the retries are used up. In the
     * used-up case the state is cleared and a dialog is shown whose OK sends Z1006. The limit
     * defaults to 4 and otherwise comes from the config. For example, with retry 2,
     * `faceScanRetryCnt` reaches 2 after two retries, and the check returns false.
     */
    public boolean checkRetryCount() {
        boolean result = true;
        WorkState workState = VerifyStateManager.getInstance().getWorkState();
        if (WorkState.FACE_COMPLETED == workState) {
            return false;
        }
        AndroidClientConfig config = DTFaceSdk.getInstance().getClientConfig();
        int maxRetryCount = 4;
        if (!(config == null || config.getColl() == null)) {
            maxRetryCount = config.getColl().retry;
        }
        if (this.faceScanRetryCnt >= maxRetryCount) {
            result = false;
            VerifyStateManager.getInstance().clearState();
            MemoryService.getInstance().trigger("Z1006");
            showMessageBox(ResourceUtil.getString(this.mActivity, "dialogTooManyRetriesTitle", R.string.dtf_message_box_title_retry_face_scan_time_out), ResourceUtil.getString(this.mActivity, "dialogTooManyRetriesMsg", R.string.dtf_message_box_message_retry_face_scan_time_out), ResourceUtil.getString(this.mActivity, "dialogTooManyRetriesConfirm", R.string.dtf_message_box_message_btn_retry_ok_time_out), null, "Z1006", new IDTUICallBack.MessageBoxCallBack() {
                @Override
                public void onOK() {
                    RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, not success");
                    ToygerFacePresenter.this.sendErrorCode("Z1006");
                }

                @Override
                public void onCancel() {
                }
            });
        }
        return result;
    }

    /**
     * Runs on the handler thread for message 902. It stops the preview and the countdown, and
     * posts removal of the surface view so it happens after the current message. It then queues
     * uploads and starts verification on a background thread. `uploadFaceImage` must run before
     * `onFaceVerify`, because the request reads the object keys that the upload step bound.
     * `onFaceVerify` runs even when `uploadFaceImage` posted an error.
     */
    public final void onFaceCompleted() {
        DTFaceSdk.getInstance().markStage("faceLiveness");
        RecordService.getInstance().recordEvent(2, "faceScan", "status", "face completed", "scanCost", String.valueOf(System.currentTimeMillis() - this.faceScanStartTime));
        stopPreview();
        if (this.mCountDown != null) {
            this.mCountDown.stop();
        }
        RecordService.getInstance().recordEvent(2, "uploadFaceImage", "status", "start upload face image");
        this.uiControlHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ToygerFacePresenter.this.mCameraContainer.removeView(ToygerFacePresenter.this.mCameraSurfaceView);
                } catch (Throwable t) {
                    RecordService.getInstance().recordException(t);
                }
            }
        });
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                ToygerFacePresenter.this.uploadFaceImage(DTFaceSdk.getInstance().getOssConfig());
                ToygerFacePresenter.this.onFaceVerify();
            }
        });
    }

    /**
     * Wraps message boxes. When the state is already PAUSE, only the countdown is paused, so a
     * nested pause does not overwrite the saved state with PAUSE. Otherwise the state returned by
     * `switchState` is kept. Unpausing resumes the countdown and restores the saved state.
     */
    public final void setPausedState(boolean paused) {
        if (paused && VerifyStateManager.getInstance().getWorkState() == WorkState.PAUSE) {
            if (this.mCountDown != null) {
                this.mCountDown.pause();
            }
        } else if (paused) {
            if (this.mCountDown != null) {
                this.mCountDown.pause();
            }
            this.prevWorkState = VerifyStateManager.getInstance().switchState(WorkState.PAUSE);
        } else {
            if (this.mCountDown != null) {
                this.mCountDown.resume();
            }
            VerifyStateManager.getInstance().switchState(this.prevWorkState);
        }
    }

    public final void finishWithCode(String code, String subcode) {
        // `generateVerifyContent` may already have stored the scan record. Only when it has not is
        // the record captured here, and it must be captured before `close` ends the session.
        if (VerifyResultHolder.getInstance().scanRecord == null) {
            VerifyResultHolder.getInstance().scanRecord = ScanSession.getInstance().getScanRecord();
        }
        ScanSession.getInstance().close();
        RecordService.getInstance().recordEvent(2, "ToygerActivityClose", "errCode", code);
        VerifyStateManager.getInstance().finishWith(code, subcode);
        this.mActivity.finish();
    }

    public final void showAvatar(boolean show, boolean update) {
        if (this.mAvatarView != null) {
            if (!show) {
                this.mAvatarView.setVisibility(View.GONE);
            } else if (this.mAvatarView.getVisibility() != View.VISIBLE) {
                this.mAvatarView.setVisibility(View.VISIBLE);
                // Example sizes: a 480×640 avatar gives an 80×106 bitmap, because the width and
                // height are divided by 6 and truncated.
                Bitmap avatar = ScanSession.getInstance().getAvatarBitmap();
                if (update) {
                    Bitmap blur = null;
                    if (avatar != null) {
                        try {
                            // The avatar is drawn at 1/6 size with bitmap filtering,
                            // which gives a cheap blur. On out-of-memory the view stays visible
                            // but is not updated.
                            Bitmap blur2 = Bitmap.createBitmap((int) (((float) avatar.getWidth()) / 6.0f), (int) (((float) avatar.getHeight()) / 6.0f), Bitmap.Config.ARGB_4444);
                            Canvas canvas = new Canvas(blur2);
                            canvas.scale(0.16666667f, 0.16666667f);
                            Paint paint = new Paint();
                            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                            canvas.drawBitmap(avatar, 0.0f, 0.0f, paint);
                            blur = VerifyMetaBuilder.scaleBitmap(blur2, 1, true);
                        } catch (OutOfMemoryError e) {
                        }
                    }
                    if (blur != null) {
                        this.mAvatarView.setImageBitmap(blur);
                    }
                } else if (avatar != null) {
                    // The unblurred case shows a copy of the last avatar. `onStop` uses this to
                    // cover the preview while the page is hidden.
                    this.mAvatarView.setImageBitmap(Bitmap.createBitmap(avatar));
                }
            }
        }
    }

    /**
     * Queues each non-null image under a fresh sequence key, using a separate upload config. The
     * name comes from `nameList` at the same index, so `nameList` needs an entry for every index
     * of `imageList`.
     */
    public void generateChameleonOSSContent(OSSConfig ossConfig) {
        ChameleonContent chameleonContent = VerifyStateManager.getInstance().getChameleonContent();
        if (chameleonContent != null) {
            List<byte[]> imageList = chameleonContent.imageList;
            for (int i = 0; i < imageList.size(); i++) {
                byte[] imageData = imageList.get(i);
                if (!(imageData == null || ossConfig == null)) {
                    this.verifyContent.addContent(SequenceManager.getInstance().next(), ossConfig.BucketName, chameleonContent.nameList.get(i), imageData, ossConfig, false);
                }
            }
        }
    }

    /**
     * Summarises timing once per attempt, guarded by the "total" key under the map's lock. For
     * example, an activity start at 10000 and an action end at 25000 give a total of 15000. The
     * serialised map goes to the result's `extParams` as "verifyCost".
     */
    public void generateFaceDetectInfos(boolean result) {
        HashMap<String, String> details = new HashMap<>();
        synchronized (this.faceDetectCostInfos) {
            if (this.faceDetectCostInfos.containsKey("total")) {
                return;
            }
            if (0 == this.actionEndTime) {
                this.actionEndTime = System.currentTimeMillis();
            }
            long costTime = this.actionEndTime - this.activityStartTime;
            this.faceDetectCostInfos.put("total", costTime);
            String action = VerifyMetaBuilder.getActionName(this.currentDetectAction);
            // A closing entry is skipped only when the current step is 0 after a liveness step. If
            // the step has no entry yet, it receives the whole total, not its own duration.
            if (this.currentDetectAction != 0 || !this.hasLivenessAction) {
                if (!this.faceDetectCostInfos.containsKey(action)) {
                    this.faceDetectCostInfos.put(action, costTime);
                }
                RecordService.getInstance().recordEvent(2, "actionEnd", "name", action, "cost", String.valueOf(costTime), "type", result ? "success" : "fail");
            }
            String text = JSON.toJSONString(this.faceDetectCostInfos);
            details.put("verifyCost", text);
            RecordService.getInstance().recordEvent(2, "actionCost", "cost", text);
        }
        if (VerifyResultHolder.getInstance().extParams == null) {
            VerifyResultHolder.getInstance().extParams = new HashMap();
        }
        VerifyResultHolder.getInstance().extParams.putAll(details);
    }

    /**
     * Queues every artifact for upload in a fixed order. The face image goes to key 0, but only
     * when upload is enabled. Evidence images come next, then `verifyMeta`, the main video at key
     * 5, the extra videos, the colour-flash metadata and the chameleon images. `verifyMeta` must
     * follow the evidence, because its uuid placeholders are replaced with the evidence object
     * keys first.
     */
    public void generateOSSContent(byte[] facePic, OSSConfig ossConfig) {
        TraceLogger.log(-291334075, null);
        FaceVerifyResult faceResult = VerifyStateManager.getInstance().getFaceResult();
        if (facePic != null && DTFaceSdk.getInstance().isUploadEnabled()) {
            this.verifyContent.addContent(0, ossConfig.BucketName, ossConfig.FileNamePrefix + "_0.jpeg", facePic, ossConfig, false);
        }
        List<EvidenceItem> evidenceItemList = VerifyStateManager.getInstance().getEvidenceList();
        String verifyMeta = VerifyStateManager.getInstance().getVerifyMeta();
        if (evidenceItemList != null && evidenceItemList.size() > 0) {
            for (EvidenceItem item : evidenceItemList) {
                int key = SequenceManager.getInstance().next();
                StringBuilder sb = new StringBuilder();
                // For example, an evidence item named "multipic_x" is uploaded as "evidence_x". A
                // non-evidence item named "y" keeps the name "y". The item is bound by its
                // original name.
                sb.append(item.isEvidence ? "evidence_" : "");
                sb.append(item.name.replace("multipic_", ""));
                String fileName = sb.toString();
                VerifyContentUploader uploader = this.verifyContent;
                String str = ossConfig.BucketName;
                uploader.addContent(key, str, ProtocolUtil.buildObjectKey(ossConfig.FileNamePrefix, fileName, "jpeg"), item.imageData, ossConfig, false);
                this.verifyContent.bindKey(item.name, key);
                // `replaceAll` reads the uuid as a regex and replaces each of its occurrences in
                // `verifyMeta` with that image's object key.
                if (!TextUtils.isEmpty(verifyMeta) && item.extras != null && item.extras.get("uuid") != null) {
                    verifyMeta = verifyMeta.replaceAll(item.extras.get("uuid"), this.verifyContent.getObjectKey(key));
                }
            }
        }
        if (!TextUtils.isEmpty(verifyMeta)) {
            int i = SequenceManager.getInstance().next();
            VerifyContentUploader uploader2 = this.verifyContent;
            String str2 = ossConfig.BucketName;
            uploader2.addContent(i, str2, ProtocolUtil.buildObjectKey(ossConfig.FileNamePrefix, "verifyMetaInfo", "json"), verifyMeta.getBytes(), ossConfig, false);
            this.verifyContent.bindKey("verifyMetaInfo", i);
        }
        String videoUrl = faceResult.videoPath;
        if (!TextUtils.isEmpty(videoUrl)) {
            byte[] videoBytes = ProtocolUtil.readFileBytes(videoUrl);
            // Files of two bytes or fewer are rejected and logged, and nothing is queued for key
            // 5.
            if (videoBytes == null || videoBytes.length <= 2) {
                RecordService.getInstance().recordEvent(4, "uploadFaceVideo", "status", "false", "errMsg", "evidence is invalid");
            } else {
                // a "PK" header marks a zip archive
                String format = (videoBytes[0] == 80 && videoBytes[1] == 75) ? "zip" : "mp4";
                this.verifyContent.addContent(5, ossConfig.BucketName, ProtocolUtil.buildObjectKey(ossConfig.FileNamePrefix, "verifyvideo", format), videoBytes, ossConfig, true);
            }
        }
        List<EvidenceItem> videoList = VerifyStateManager.getInstance().getVideoList();
        if (videoList != null) {
            for (EvidenceItem videoItem : videoList) {
                // A list entry that points at the main video is not uploaded again. It is bound to
                // key 5 under its alias, or under its name when the alias is empty.
                if (TextUtils.equals(videoUrl, videoItem.filePath)) {
                    if (!TextUtils.isEmpty(videoItem.alias)) {
                        this.verifyContent.bindKey(videoItem.alias, 5);
                    } else {
                        this.verifyContent.bindKey(videoItem.name, 5);
                    }
                } else if (videoItem.valid) {
                    byte[] value = ProtocolUtil.readFileBytes(videoItem.filePath);
                    if (value != null && value.length > 2) {
                        String format2 = (value[0] == 80 && value[1] == 75) ? "zip" : "mp4";
                        int key2 = SequenceManager.getInstance().next();
                        // The colour-flash video always takes fixed key 2, which
                        // `generateVerifyContent` reads when colour flash is active. Its object
                        // name is changed to "colorvideo".
                        if ("photinusVideoFileId".equals(videoItem.name)) {
                            key2 = 2;
                        }
                        VerifyContentUploader uploader3 = this.verifyContent;
                        String str3 = ossConfig.BucketName;
                        uploader3.addContent(key2, str3, ProtocolUtil.buildObjectKey(ossConfig.FileNamePrefix, videoItem.name.replace("multipic_", "").replace("photinusVideoFileId", "colorvideo"), format2), value, ossConfig, false);
                        this.verifyContent.bindKey(videoItem.name, key2);
                    }
                } else {
                    RecordService.getInstance().recordEvent(4, "uploadFaceVideo", "status", "false", "errMsg", videoItem.name + " is invalid");
                }
            }
        }
        List<EvidenceItem> metadataList = VerifyStateManager.getInstance().getPhotinusMetadata();
        if (metadataList != null) {
            for (EvidenceItem metadataItem : metadataList) {
                byte[] value2 = ProtocolUtil.readFileBytes(metadataItem.filePath);
                if (value2 != null && value2.length > 2) {
                    int key3 = SequenceManager.getInstance().next();
                    // The colour-flash metadata always takes fixed key 1 and is renamed
                    // "colorinfo". Any other metadata entry gets a sequence key.
                    if ("photinusMetadataFileId".equals(metadataItem.name)) {
                        key3 = 1;
                    }
                    VerifyContentUploader uploader4 = this.verifyContent;
                    String str4 = ossConfig.BucketName;
                    uploader4.addContent(key3, str4, ProtocolUtil.buildObjectKey(ossConfig.FileNamePrefix, metadataItem.name.replace("photinusMetadataFileId", "colorinfo"), "json"), value2, ossConfig, false);
                    this.verifyContent.bindKey(metadataItem.name, key3);
                }
            }
        }
        // Chameleon images need their own upload config. When that config is null, nothing is
        // queued and the problem is only logged.
        if (DTFaceSdk.getInstance().isChameleonEnabled()) {
            OSSConfig ossConfig2 = DTFaceSdk.getInstance().getChameleonOssConfig();
            if (ossConfig2 != null) {
                generateChameleonOSSContent(ossConfig2);
                return;
            }
            RecordService.getInstance().recordEvent(4, "Chameleon", "errMsg", "ossConfig is null");
        }
    }

    /**
     * Builds the request parameters from the face result and from the object keys that
     * `generateOSSContent` bound. The colour-flash keys are prefixed with "/bucket/" unless they
     * are already URLs; for example, bucket "b" and key "k.json" give "/b/k.json". Every bound
     * name becomes a name/path evidence pair. The results are also copied into
     * `VerifyResultHolder` for the caller.
     */
    public ValidateParams generateVerifyContent() {
        String base;
        TraceLogger.log(-354339754, null);
        FaceVerifyResult faceResult = VerifyStateManager.getInstance().getFaceResult();
        String bizId = DTFaceSdk.getInstance().getBizId();
        TGFaceAttr faceAttr = faceResult.faceAttr;
        RecordService.getInstance().recordEvent(2, "startNetVerify", "status", "start net verify");
        String videoKey = "";
        String videoMd5 = "";
        // videoMd5 is the MD5 hex digest of the video file's bytes. The key 5 lookup is valid
        // only because generateOSSContent queued the video there.
        if (VerifyStateManager.getInstance().hasVideo()) {
            if (!TextUtils.isEmpty(faceResult.videoPath)) {
                byte[] videoBytes = ProtocolUtil.readFileBytes(faceResult.videoPath);
                videoMd5 = videoBytes == null ? "" : Md5Util.md5Hex(videoBytes);
                videoKey = this.verifyContent.getObjectKey(5);
                RecordService.getInstance().recordEvent(2, "makeVideo", "status", String.valueOf(true));
            } else {
                RecordService.getInstance().recordEvent(4, "makeVideo", "status", String.valueOf(false));
            }
        }
        OSSConfig ossConfig = DTFaceSdk.getInstance().getOssConfig();
        // Stays "/" when there is no upload config, so a prefixed key then becomes "/" followed by
        // the key.
        String OSS_BASE_URL = "/";
        if (ossConfig != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("/");
            sb.append(ossConfig.BucketName);
            sb.append("/");
            OSS_BASE_URL = sb.toString();
        }
        String facePicObjectKey = this.verifyContent.getObjectKey(0);
        String photinusMetaKey = null;
        String photinusVideoKey = null;
        if (VerifyStateManager.getInstance().isPhotinusActive()) {
            photinusMetaKey = this.verifyContent.getObjectKey(1);
            if (!UrlUtils.isUrl(photinusMetaKey)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(OSS_BASE_URL);
                sb2.append(photinusMetaKey);
                photinusMetaKey = sb2.toString();
            }
            String photinusVideoObjectKey = this.verifyContent.getObjectKey(2);
            if (!UrlUtils.isUrl(photinusVideoObjectKey)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(OSS_BASE_URL);
                sb3.append(photinusVideoObjectKey);
                base = sb3.toString();
            } else {
                base = photinusVideoObjectKey;
            }
            photinusVideoKey = base;
        }
        OCRInfo cardInfo = faceResult.ocrInfo;
        List<Pair<String, String>> evidence = new ArrayList<>();
        // The pairs include every `bindKey` call: evidence names, "verifyMetaInfo", video names or
        // aliases bound to 5, and the colour-flash files. The list stays empty without an upload
        // config.
        List<Pair<String, Integer>> pairList = this.verifyContent.getKeyPairs();
        if (!(ossConfig == null || pairList == null || pairList.size() <= 0)) {
            for (Pair<String, Integer> evi : pairList) {
                evidence.add(new Pair<>(evi.first, OSS_BASE_URL + this.verifyContent.getObjectKey(evi.second)));
            }
        }
        ValidateParams params = new ValidateParams();
        params.setBizId(bizId).setContext(DTFaceSdk.getInstance().getContext()).setToken(VerifyStateManager.getInstance().getToken()).setMetaInfo(DTFaceSdk.getInstance().getMerchantId()).setFaceDetail(faceResult.faceDetail).setProtocol(DTFaceSdk.getInstance().getProtocol()).setVideoKey(videoKey).setVideoMd5(videoMd5).setFacePicKey(facePicObjectKey).setPhotinusMetaKey(photinusMetaKey).setPhotinusVideoKey(photinusVideoKey).setFaceImage(faceResult.faceImage).setOcrInfo(cardInfo).setExtraImage(faceResult.extraImage).setFirstActionData(faceResult.firstActionData).setSecondActionData(faceResult.secondActionData).setThirdActionData(faceResult.thirdActionData).setRetryCount(this.faceScanRetryCnt).setImageEvidences(evidence);
        ChameleonContent chameleonContent = VerifyStateManager.getInstance().getChameleonContent();
        if (chameleonContent != null) {
            params.setChameleonData(chameleonContent.configData).setChameleonConfigKey(chameleonContent.getConfigKey());
        }
        FaceInfo faceInfo = faceResult.faceInfo;
        if (!(faceInfo == null || faceInfo.rect == null)) {
            params.setFaceRect(faceInfo.rect);
        }
        if (faceAttr != null) {
            params.setFaceRegion(faceAttr.faceRegion);
            params.setConfidence(faceAttr.confidence);
            params.setQuality(faceAttr.quality);
        }
        // The result holder gets these fields even when the request later fails, so
        // `finishWithCode` and the caller can read them.
        VerifyResultHolder.getInstance().videoPath = faceResult.videoPath;
        VerifyResultHolder.getInstance().faceImage = faceResult.faceImage;
        VerifyResultHolder.getInstance().extraImage = faceResult.extraImage;
        VerifyResultHolder.getInstance().extraData = faceResult.extraData;
        VerifyResultHolder.getInstance().scanRecord = ScanSession.getInstance().getScanRecord();
        VerifyResultHolder.getInstance().faceFrames = faceResult.faceFrames;
        if (faceResult.extParams != null) {
            if (VerifyResultHolder.getInstance().extParams == null) {
                VerifyResultHolder.getInstance().extParams = new HashMap();
            }
            VerifyResultHolder.getInstance().extParams.putAll(faceResult.extParams);
        }
        return params;
    }

    /**
     * Tip types 20–23 always give the quality title. Otherwise the step decides: steps 1–3 give
     * the liveness titles, and step 6 gives the colour-flash title. Steps 7 and 8 only set the
     * flag, leaving an empty key and -1. Before any liveness step, step 0 gives the colour-flash
     * title; after one, it gives the common title for a non-zero type and an empty key for type 0.
     * Steps 1, 2, 3, 6, 7 and 8 set `hasLivenessAction`.
     */
    public String getActionTitle(int type, int step) {
        int strId;
        String key = "";
        if (type == 20 || type == 21 || type == 22 || type == 23) {
            key = "qualityTitle";
            strId = R.string.dtf_static_message_quality_tips;
        } else {
            strId = -1;
        }
        if (strId == -1) {
            if (step != 0) {
                if (step != 6) {
                    if (step != 7 && step != 8) {
                        switch (step) {
                            case 1:
                                key = "faceTitleBlink";
                                strId = R.string.dtf_face_comm_tips_text;
                                this.hasLivenessAction = true;
                                break;
                            case 2:
                                key = "leftYawLiveness";
                                strId = R.string.dtf_static_message_left_yaw_liveness;
                                this.hasLivenessAction = true;
                                break;
                            case 3:
                                key = "rightYawLiveness";
                                strId = R.string.dtf_static_message_right_yaw_liveness;
                                this.hasLivenessAction = true;
                                break;
                        }
                    } else {
                        this.hasLivenessAction = true;
                    }
                } else {
                    key = "photinusCommTips";
                    strId = R.string.dtf_face_photinus_comm_tips_text;
                    this.hasLivenessAction = true;
                }
            } else if (!this.hasLivenessAction) {
                key = "photinusCommTips";
                strId = R.string.dtf_face_photinus_comm_tips_text;
            } else if (type != 0) {
                key = "faceTitleBlink";
                strId = R.string.dtf_face_comm_tips_text;
            }
        }
        return ResourceUtil.getString(this.mActivity, key, strId);
    }

    /**
     * Builds the close handler used for back and close presses. When the exit dialog does appear,
     * the failure is logged, the session is reset and the state manager is released at once,
     * before the user chooses. OK then ends with Z1008, and Cancel clears `actionEndTime` so the
     * timing runs on.
     */
    public IDTFragment.ICloseCallBack getCloseCallBack() {
        return new IDTFragment.ICloseCallBack() {
            @Override
            public void onClose() {
                VerifyStateManager.getInstance().onExitRequested();
                MemoryService.getInstance().trigger("Z1008");
                if (ToygerFacePresenter.this.showMessageBox(ResourceUtil.getString(ToygerFacePresenter.this.mActivity, "dialogExitTitle", R.string.dtf_message_box_title_exit_tip), ResourceUtil.getString(ToygerFacePresenter.this.mActivity, "dialogExitMsg", R.string.dtf_message_box_message_exit_tip), ResourceUtil.getString(ToygerFacePresenter.this.mActivity, "dialogExitConfirm", R.string.dtf_message_box_btn_ok_tip), ResourceUtil.getString(ToygerFacePresenter.this.mActivity, "dialogExitCancel", R.string.dtf_message_box_btn_cancel_tip), "Z1008", new IDTUICallBack.MessageBoxCallBack() {
                    @Override
                    public void onOK() {
                        RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
                        ToygerFacePresenter.this.sendErrorCode("Z1008");
                    }

                    @Override
                    public void onCancel() {
                        ToygerFacePresenter.this.actionEndTime = 0;
                    }
                })) {
                    RecordService.getInstance().recordEvent(2, "faceScanFailed", "errType", "back", "msg", ScanSession.getInstance().getStatusMessage());
                    ScanSession.getInstance().reset();
                    VerifyStateManager.getInstance().release();
                }
            }

            @Override
            public void onBack() {
            }
        };
    }

    /**
     * Maps a tip code to a string key and resource id. Several codes share a prompt: 5, 6 and 20;
     * 12 and 18; 21 and 23. Unknown codes give an empty key and -1.
     */
    public String getPromptTitle(int code, Bundle msg) {
        int strId;
        String key;
        switch (code) {
            case 1:
                key = "faceNotFound";
                strId = R.string.dtf_no_face;
                break;
            case 2:
                key = "faceTooFar";
                strId = R.string.dtf_distance_too_far;
                break;
            case 3:
                key = "faceTooClose";
                strId = R.string.dtf_distance_too_close;
                break;
            case 4:
                key = "faceNotIn";
                strId = R.string.dtf_face_not_in_center;
                break;
            case 5:
            case 6:
            case 20:
                key = "badPitch";
                strId = R.string.dtf_bad_pitch;
                break;
            case 7:
                key = "faceIsMoving";
                strId = R.string.dtf_is_moving;
                break;
            case 8:
                key = "faceBrightless";
                strId = R.string.dtf_bad_brightness;
                break;
            case 9:
                key = "faceBadQuality";
                strId = R.string.dtf_bad_quality;
                break;
            case 10:
                key = "eyesOnScreen";
                strId = R.string.dtf_bad_eye_openness;
                break;
            case 11:
                key = "blink";
                strId = R.string.dtf_blink_openness;
                break;
            case 12:
            case 18:
                key = "stackTime";
                strId = R.string.dtf_stack_time;
                break;
            case 14:
                key = "leftYaw";
                strId = R.string.dtf_left_yaw_guide;
                break;
            case 15:
                key = "rightYaw";
                strId = R.string.dtf_right_yaw_guide;
                break;
            case 19:
                key = "faceTooMore";
                strId = R.string.dtf_face_too_more;
                break;
            case 21:
            case 23:
                key = "faceOcclusion";
                strId = R.string.dtf_has_occlusion;
                break;
            case 22:
                key = "hasHat";
                strId = R.string.dtf_has_hat;
                break;
            case 25:
                key = "targetTooFar";
                strId = R.string.dtf_target_too_far;
                break;
            case 26:
                key = "targetTooClose";
                strId = R.string.dtf_target_too_close;
                break;
            case 27:
                key = "calibrateTooFar";
                strId = R.string.dtf_calibrate_too_far;
                break;
            case 28:
                key = "calibrateTooClose";
                strId = R.string.dtf_calibrate_too_close;
                break;
            case 29:
                key = "nearFarCollect";
                strId = R.string.dtf_nearfar_collect;
                break;
            case 30:
                key = "faceNotInPosition";
                strId = R.string.dtf_face_not_in_position;
                break;
            case TG_TIPS_DO_PHOTIUS:
                key = "doPhotinus";
                strId = R.string.dtf_topText_do_photinus;
                break;
            default:
                key = "";
                strId = -1;
                break;
        }
        return ResourceUtil.getString(this.mActivity, key, strId);
    }

    /**
     * Callback for the single-request path. When uploads fail, chameleon content is told, and
     * every evidence pair whose path contains a failed object key is dropped. The request then no
     * longer points at files that were never stored. Matches are collected first and removed
     * afterwards, so the index loop is not disturbed. The base class then handles the failure.
     */
    public ValidateCallback getValidateCallback() {
        return new ValidateCallbackBase() {
            @Override
            public boolean onContentUploadFailed(VerifyTask task, List<Pair<Integer, String>> failedKeys) {
                ChameleonContent chameleonContent = VerifyStateManager.getInstance().getChameleonContent();
                if (chameleonContent != null && task != null) {
                    chameleonContent.onUploadFailed(task.getParams(), failedKeys);
                }
                ValidateParams params = (ValidateParams) task.getParams().get("validateParams");
                List<Pair<String, String>> legacyImageEvidences = params.getImageEvidences();
                for (Pair<Integer, String> pair : failedKeys) {
                    List<Pair<String, String>> removed = new ArrayList<>();
                    for (int i = 0; i < legacyImageEvidences.size(); i++) {
                        if (legacyImageEvidences.get(i).second.contains(pair.second)) {
                            removed.add(legacyImageEvidences.get(i));
                        }
                    }
                    for (Pair<String, String> remove : removed) {
                        legacyImageEvidences.remove(remove);
                    }
                }
                params.setImageEvidences(legacyImageEvidences);
                return super.onContentUploadFailed(task, failedKeys);
            }

            // Routes validate errors into this presenter's message-903 path, so they close the
            // page like any other error.
            @Override
            public void sendErrorCode(String code, String subcode) {
                ToygerFacePresenter.this.sendErrorCode(code, subcode);
            }
        };
    }

    /**
     * With `multi` (a redirect protocol), no validate callback is attached. A config id, when one
     * exists, is added as "zconfigId" to the meta JSON; if parsing fails, the meta stays
     * unchanged. The payload itself is built later by the data builder, which reads
     * "validateParams" back from the shared map.
     */
    public VerifyTask getVerifyTask(boolean multi) {
        final Map<String, Object> params = new HashMap<>();
        final ValidateParams validateParams = generateVerifyContent();
        ValidateCallback callback = multi ? null : getValidateCallback();
        String sgomConfigId = SgomInfoManager.updateSgomInfo(-1910231429, null);
        if (!TextUtils.isEmpty(sgomConfigId)) {
            try {
                JSONObject jsonObject = JSON.parseObject(validateParams.getMetaInfo());
                jsonObject.put("zconfigId", sgomConfigId);
                validateParams.setMetaInfo(jsonObject.toJSONString());
            } catch (Exception e) {
            }
        }
        params.put("validateParams", validateParams);
        params.put("ossErrorRetry", Boolean.FALSE);
        if (callback != null) {
            params.put("zimValidateCallback", callback);
        }
        params.put("callback", new VerifyCallback(validateParams, System.currentTimeMillis(), params));
        this.verifyContent.setValidateParams(validateParams);
        VerifyTask task = new VerifyTask();
        task.setUploader(this.verifyContent);
        task.setParams(params);
        // builds the request payload right before the task is sent
        task.setDataBuilder(new Runnable() {
            @Override
            public void run() {
                // Builds one of two payloads. With upload enabled, the blob and meta are built
                // from scratch and the behaviour log is encrypted. The signature is filled only in
                // alternate-image mode, and the whole content is encrypted into `setData`.
                // Otherwise the existing content bytes are enriched and re-encrypted, and the log
                // is encoded with its MD5 recorded. The result is wrapped in a JSON object with
                // zimId, zimData and externParam, and is also stored in the map as "data".
                if (DTFaceSdk.getInstance().isUploadEnabled()) {
                    ValidateParams requestParams = (ValidateParams) params.get("validateParams");
                    String faceContent = requestParams.getFaceContent();
                    List<String> voiceAudioFileIds = requestParams.getVoiceAudioFileIds();
                    List<String> screenVideoFileIds = requestParams.getScreenVideoFileIds();
                    FaceInfo faceInfo = new FaceInfo();
                    faceInfo.confidence = requestParams.getConfidence();
                    if (requestParams.getFaceRect() != null) {
                        faceInfo.rect = requestParams.getFaceRect();
                    }
                    faceInfo.feaVersion = "1.0";
                    BlobElem elem = new BlobElem();
                    elem.subType = "Pano";
                    elem.idx = 0;
                    elem.version = "1.0";
                    elem.type = "face";
                    (elem.faceInfos = new ArrayList<>()).add(faceInfo);
                    elem.content = faceContent;
                    Blob blob = new Blob();
                    blob.blobVersion = "";
                    (blob.blobElem = new BlobElem[1])[0] = elem;
                    Meta meta = new Meta();
                    meta.serialize = 1;
                    meta.type = "zface";
                    (meta.score = new HashMap<>()).put("quality", requestParams.getQuality());
                    meta.collectInfo = new HashMap<>();
                    VerifyMetaBuilder.fillScore(meta, requestParams);
                    if (voiceAudioFileIds != null) {
                        meta.collectInfo.put("voiceAudioFileIds", voiceAudioFileIds);
                    }
                    if (screenVideoFileIds != null) {
                        meta.collectInfo.put("screenVideoFileIds", screenVideoFileIds);
                    }
                    if (DTFaceSdk.getInstance().isChameleonEnabled()) {
                        VerifyMetaBuilder.fillCollectInfo(meta.collectInfo, requestParams);
                    }
                    VerifyMetaBuilder.fillMeta(meta, requestParams);
                    try {
                        String runtimeHash = requestParams.getRuntimeHash();
                        RuntimeInfo runtimeInfo = new RuntimeInfo();
                        runtimeInfo.hash = runtimeHash;
                        runtimeInfo.algVerison = "";
                        meta.collectInfo.put("runtimeInfo", runtimeInfo);
                    } catch (Exception e) {
                    }
                    ValidateData data = new ValidateData();
                    data.blob = blob;
                    data.meta = meta;
                    ValidateContent content = new ValidateContent();
                    content.content = JSON.toJSONString(data);
                    BisBehavLog log = new BisBehavLog();
                    BisClientInfo clientInfo = new BisClientInfo();
                    clientInfo.setClientVer("2.3.39");
                    clientInfo.setModel(Build.MODEL);
                    clientInfo.setOs("android");
                    clientInfo.setOsVer(Build.VERSION.RELEASE);
                    ProtocolContent protocolContent = requestParams.getProtocolContent();
                    BisBehavToken token = new BisBehavToken();
                    if (protocolContent != null) {
                        AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                        // The token from the Android client config wins when it is non-empty;
                        // otherwise the protocol-level token is used. The same choice fills
                        // `bisToken` further down.
                        if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                            token.setToken(protocolContent.androidClientConfig.token);
                        } else {
                            token.setToken(protocolContent.token);
                        }
                        token.setSampleMode(protocolContent.sampleMode);
                        token.setType(protocolContent.type);
                    }
                    BisBehavCommon common = new BisBehavCommon();
                    common.setInvtp("normal");
                    common.setTm("");
                    common.setRetry(String.valueOf(requestParams.getRetryCount()));
                    ArrayList<BisBehavTask> behavTasks = new ArrayList<>();
                    log.setBehavCommon(common);
                    log.setBehavTask(behavTasks);
                    log.setBehavToken(token);
                    log.setClientInfo(clientInfo);
                    content.behavLog = ProtocolUtil.encrypt(JSON.toJSONString(log));
                    content.contentSig = DTFaceSdk.getInstance().shouldUseAltImage() ? ProtocolUtil.encode(requestParams.getSignData()) : "";
                    content.behavLogSig = "";
                    content.bisToken = "";
                    if (protocolContent != null) {
                        AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                        if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                            content.bisToken = protocolContent.androidClientConfig.token;
                        } else {
                            content.bisToken = protocolContent.token;
                        }
                    }
                    requestParams.setData(VerifyMetaBuilder.encryptPayload(JSON.toJSONString(content)));
                } else {
                    Map map = params;
                    ValidateParams requestParams = (ValidateParams) map.get("validateParams");
                    ValidateContent content = new ValidateContent();
                    byte[] contentBytes = requestParams.getContentBytes();
                    // Missing content bytes leave an empty content string, and the problem is
                    // logged. A null parse result skips the meta step, and the empty content is
                    // sent as it is.
                    if (contentBytes != null) {
                        content.content = new String(contentBytes);
                    } else {
                        content.content = "";
                        RecordService.getInstance().recordEvent(4, "verifyParamsErr", "errMsg", "content is null");
                    }
                    ValidateDataWrapper wrapper = JSON.parseObject(content.content, ValidateDataWrapper.class);
                    if (wrapper != null) {
                        Meta wrapperMeta = wrapper.meta;
                        if (wrapperMeta != null && wrapperMeta.collectInfo != null) {
                            // The collect info, meta and score are filled only when chameleon is
                            // enabled or image evidences exist. The content is re-encrypted
                            // whenever the wrapper has collect info.
                            if (DTFaceSdk.getInstance().isChameleonEnabled() || requestParams.getImageEvidences() != null && requestParams.getImageEvidences().size() > 0) {
                                VerifyMetaBuilder.fillCollectInfo(wrapper.meta.collectInfo, requestParams);
                                VerifyMetaBuilder.fillMeta(wrapper.meta, requestParams);
                                VerifyMetaBuilder.fillScore(wrapper.meta, requestParams);
                            }
                            content.content = VerifyMetaBuilder.encryptPayload(JSON.toJSONString(wrapper));
                        }
                    }
                    content.contentSig = ProtocolUtil.encode(requestParams.getSignData());
                    BisBehavLog log = new BisBehavLog();
                    BisClientInfo clientInfo = new BisClientInfo();
                    clientInfo.setClientVer("2.3.39");
                    clientInfo.setModel(Build.MODEL);
                    clientInfo.setOs("android");
                    clientInfo.setOsVer(Build.VERSION.RELEASE);
                    ProtocolContent protocolContent = requestParams.getProtocolContent();
                    BisBehavToken token = new BisBehavToken();
                    if (protocolContent != null) {
                        AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                        if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                            token.setToken(protocolContent.androidClientConfig.token);
                        } else {
                            token.setToken(protocolContent.token);
                        }
                        token.setSampleMode(protocolContent.sampleMode);
                        token.setType(protocolContent.type);
                        // Only this path adds a device token, and it uses an empty string when
                        // `getTokenResult` returns nothing.
                        String tokenResult = SgomInfoManager.getTokenResult(requestParams.getContext());
                        token.setApdidToken(TextUtils.isEmpty(tokenResult) ? "" : tokenResult);
                    }
                    BisBehavCommon common = new BisBehavCommon();
                    common.setInvtp("normal");
                    common.setTm("");
                    common.setRetry(String.valueOf(requestParams.getRetryCount()));
                    ArrayList<BisBehavTask> behavTasks = new ArrayList<>();
                    log.setBehavCommon(common);
                    log.setBehavTask(behavTasks);
                    log.setBehavToken(token);
                    log.setClientInfo(clientInfo);
                    try {
                        StringBuilder builder = new StringBuilder();
                        MessageDigest digest = null;
                        try {
                            // Hex MD5 of the serialised log: each byte becomes two uppercase hex
                            // digits, and the whole string is then lowercased, so byte 0x0A
                            // becomes "0a". If MD5 is not available, the digest stays null and an
                            // empty string is recorded.
                            digest = MessageDigest.getInstance("MD5");
                            digest.update(JSON.toJSONString(log).getBytes());
                        } catch (NoSuchAlgorithmException e) {
                        }
                        if (digest != null) {
                            byte[] hashBytes = digest.digest();
                            for (int i = 0; i < hashBytes.length; i++) {
                                builder.append(String.format("%02X", hashBytes[i]));
                            }
                        }
                        String logHash = builder.toString().toLowerCase();
                        HandlerThreadPool.result_image_frame_hash.add(logHash);
                        content.behavLog = ProtocolUtil.encode(JSON.toJSONString(log).getBytes());
                        content.behavLogSig = "";
                    } catch (Exception e) {
                        RecordService.getInstance().recordException(e);
                    }
                    content.bisToken = "";
                    if (protocolContent != null) {
                        AndroidClientConfig androidClientConfig = protocolContent.androidClientConfig;
                        if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                            content.bisToken = protocolContent.androidClientConfig.token;
                        } else {
                            content.bisToken = protocolContent.token;
                        }
                    }
                    String zimData = JSON.toJSONString(content);
                    JSONObject request = new JSONObject();
                    request.put("zimId", requestParams.getZimId());
                    request.put("zimData", zimData);
                    JSONObject externParam = new JSONObject();
                    externParam.put("meta_info", requestParams.getMetaInfo());
                    String videoKey = requestParams.getVideoKey();
                    if (!TextUtils.isEmpty(videoKey)) {
                        // Builds "/bucket/videoKey", for example "/b/x_verifyvideo.mp4". This path
                        // needs the SDK upload config whenever a video key is set.
                        externParam.put("verifyVideo", new StringBuilder("/").append(DTFaceSdk.getInstance().getOssConfig().BucketName).append("/").append(videoKey).toString());
                        externParam.put("verifyVideoMd5", requestParams.getVideoMd5());
                    }
                    byte[] certImage = requestParams.getCertImage();
                    if (requestParams.getCert() != null && certImage != null) {
                        externParam.put("cert_name", requestParams.getCert().name);
                        externParam.put("cert_no", requestParams.getCert().num);
                        externParam.put("cert_type", "IDCARD");
                        externParam.put("identity_type", "CERT");
                        externParam.put("custom_data_type", "BASE64_JPG");
                        externParam.put("custom_data", ProtocolUtil.encode(certImage));
                    }
                    AndroidClientConfig config = DTFaceSdk.getInstance().getClientConfig();
                    // With rare-character UI enabled, the name and number typed into the SDK
                    // overwrite any certificate fields set above. They are then cleared, so the
                    // next request does not reuse them.
                    if (config != null && config.getNavi() != null && config.getNavi().isNeedRareCharUi()) {
                        externParam.put("cert_name", DTFaceSdk.getInstance().getCertName());
                        DTFaceSdk.getInstance().setCertName("");
                        externParam.put("cert_no", DTFaceSdk.getInstance().getCertNo());
                        DTFaceSdk.getInstance().setCertNo("");
                    }
                    request.put("externParam", externParam);
                    requestParams.setData(request.toJSONString());
                    map.put("data", requestParams.getData());
                }
            }
        });
        return task;
    }

    /**
     * Turns a tip type into a UI action step. Types 0 and 12 keep the current step; 11→1, 14→2,
     * 15→3, 17→5, 18→6. Types 25–29 give 8 when the incoming step is 8 and 7 otherwise. Type 30
     * keeps the incoming step, and every other type gives 0.
     */
    public final void updateShowAction(int type, int step) {
        switch (type) {
            case 0:
            case 12:
                step = this.currentShowAction;
                break;
            case 11:
                step = 1;
                break;
            case 14:
                step = 2;
                break;
            case 15:
                step = 3;
                break;
            case 17:
                step = 5;
                break;
            case 18:
                step = 6;
                break;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                step = step == 8 ? 8 : 7;
                break;
            case 30:
                break;
            default:
                step = 0;
                break;
        }
        // Only a change is sent. Any pending 914 is dropped first, so fast flips collapse to one.
        // Step 0 goes out at once, and other steps after 100 ms. For example, type 14 queues step
        // 2, and a tip of type 1 within 100 ms cancels it and sends 0 immediately.
        if (this.currentShowAction != step) {
            this.currentShowAction = step;
            this.uiControlHandler.removeMessages(914);
            Message msg = Message.obtain(this.uiControlHandler);
            msg.what = 914;
            msg.arg1 = this.currentShowAction;
            this.uiControlHandler.sendMessageDelayed(msg, this.currentShowAction == 0 ? 0 : 100);
        }
    }

    /**
     * Idempotent. It returns false when the fragment supplies no container. The surface view is
     * added before the cover image, so in the FrameLayout the cover draws above the preview.
     */
    public boolean initCameraView() {
        if (this.mCameraSurfaceView != null) {
            return true;
        }
        this.mCameraContainer = this.mBizFragment.getCameraContainer();
        if (this.mCameraContainer == null) {
            return false;
        }
        this.mCameraContainer.setVisibility(View.VISIBLE);
        this.mCameraSurfaceView = new CameraSurfaceView(this.mActivity, null);
        this.mAvatarView = new ImageView(this.mActivity, null);
        this.mAvatarView.setVisibility(View.GONE);
        this.mAvatarView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.mCameraContainer.addView(this.mCameraSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.mCameraContainer.addView(this.mAvatarView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Idempotent, like `initCameraView`. It returns false when the fragment supplies no container.
     * The full-size view gets its colour from messages 912, 924 and 917.
     */
    public boolean initPhotinusView() {
        if (this.mPhotinusView != null) {
            return true;
        }
        this.mPhotinusContianer = this.mBizFragment.getPhotinusContainer();
        if (this.mPhotinusContianer == null) {
            return false;
        }
        this.mPhotinusContianer.setVisibility(View.VISIBLE);
        this.mPhotinusView = new View(this.mActivity, null);
        this.mPhotinusContianer.addView(this.mPhotinusView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return true;
    }

    public void initToyger() {
        // Nothing starts once the page is stopped.
        if (this.pageStatus != STATUS_STOP) {
            RecordService.getInstance().recordEvent(2, "faceScan", "status", "start preview");
            SgomInfoManager.updateSgomInfo(-11706411, null);
            VerifyStateManager toyger = VerifyStateManager.getInstance();
            if (toyger != null) {
                initCameraView();
                startPreview();
                // Engine init needs the surface view's camera interface and this handler. On
                // success the retry count and scan start are reset and the first countdown starts
                // directly; later attempts start through message 910. On failure the page ends
                // with Z1001, which shows the system-error dialog.
                if (this.mCameraSurfaceView != null && toyger.initVerify(this.mActivity, this.uiControlHandler, this.mCameraSurfaceView.getCameraInterface())) {
                    RecordService.getInstance().recordEvent(2, "faceScan", "status", "faceScan init Success");
                    this.faceScanRetryCnt = 0;
                    this.faceScanStartTime = System.currentTimeMillis();
                    retryFaceScan();
                    return;
                }
                RecordService.getInstance().recordEvent(2, "faceScan", "status", "init toyger presenter fail");
                sendErrorCode("Z1001");
            }
        }
    }

    @Override
    public boolean isViewActive() {
        return this.mBizFragment.isActive();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Fixes the end of the current action. The fragment may consume the press, and an open box
     * also consumes it. Otherwise the close handler, created on first use, shows the exit dialog.
     * Returns true on every path.
     */
    @Override
    public boolean onBackPressed() {
        this.actionEndTime = System.currentTimeMillis();
        if (this.mBizFragment.onBackPressed()) {
            return true;
        }
        if (this.mBizFragment.hasShowMessageBox()) {
            return true;
        }
        if (this.closeCallBack == null) {
            this.closeCallBack = getCloseCallBack();
        }
        this.closeCallBack.onClose();
        return true;
    }

    /**
     * Ignored until the camera view exists. After the size is applied, the view's background is
     * cleared so the preview shows.
     */
    public void onCameraSizeChanged(double ratio, double h) {
        if (this.mCameraSurfaceView != null) {
            this.mBizFragment.onCameraSizeChanged(ratio, h);
            this.mCameraSurfaceView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void onChangePhotinusColor(int color) {
        if (this.mPhotinusView != null) {
            this.mPhotinusView.setBackgroundColor(color);
        }
        this.mBizFragment.onPhotinusColorUpdate(color);
    }

    @Override
    public void onCreate(IDTFragment fragment, Activity activity) {
        this.mBizFragment = fragment;
        this.mActivity = activity;
        this.pageStatus = STATUS_INIT;
        // The upload queue is labelled "FACE" and tied to the current biz id. Everything
        // `generateOSSContent` queues lands here.
        this.verifyContent = new VerifyContentUploader("FACE", DTFaceSdk.getInstance().getBizId());
    }

    @Override
    public void onDestroy() {
        if (this.mCountDown != null) {
            this.mCountDown.stop();
        }
        VerifyStateManager.getInstance().destroy();
        // Resets `SequenceManager`, which supplies the non-fixed upload keys in
        // `generateOSSContent`.
        SequenceManager.getInstance().reset();
        RecordService.getInstance().recordEvent(2, "destroyToygerActivity", "timeCost", Long.toString(System.currentTimeMillis() - this.activityStartTime));
        this.uiControlHandler.removeCallbacks(null);
        this.uiControlHandler.removeMessages(0);
    }

    /**
     * Runs on the background executor after the uploads are queued. With a redirect protocol, the
     * task runs asynchronously, and the page finishes at once on the handler thread with PENDING
     * status. Otherwise the task runs here and reports back through its callbacks.
     */
    public void onFaceVerify() {
        boolean isRedirectProtocol = DTFaceSdk.getInstance().getProtocol() != null ? DTFaceSdk.getInstance().getProtocol().hasNextProtocol() : false;
        final VerifyTask verifyTask = getVerifyTask(isRedirectProtocol);
        if (isRedirectProtocol) {
            VerifyTask.runAsync(verifyTask);
            this.uiControlHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToygerFacePresenter.this.mBizFragment.onVerifyEnd();
                    DTFaceSdk.getInstance().finishWithStatus(ToygerFacePresenter.this.mActivity, "PENDING", "PENDING", DTFaceFacade.S_EXTRAS);
                    ToygerFacePresenter.this.mActivity.finish();
                }
            });
            return;
        }
        MemoryService.getInstance().trigger("faceVerify");
        verifyTask.execute();
    }

    @Override
    public void onPause() {
        this.actionEndTime = System.currentTimeMillis();
        WorkState state = VerifyStateManager.getInstance().getWorkState();
        // Skipped once the page is stopped, and in states where the scan has ended or colour flash
        // is running. Otherwise the camera and the countdown stop. If retries remain, an interrupt
        // dialog is shown whose cancel button ends with Z1046. If retries are used up,
        // `checkRetryCount` shows its own dialog.
        if (STATUS_STOP != this.pageStatus && WorkState.RET != state && WorkState.FACE_COMPLETED != state && WorkState.PHOTINUS != state) {
            if (this.mCameraSurfaceView != null) {
                CameraController cameraInterface = this.mCameraSurfaceView.getCameraInterface();
                if (!(cameraInterface == null || cameraInterface.getCamera() == null)) {
                    try {
                        cameraInterface.stopCamera();
                    } catch (Throwable t) {
                        RecordService.getInstance().recordEvent(4, "cameraException", "errMsg", RecordService.getStackTraceString(t));
                    }
                }
            }
            if (this.mCountDown != null) {
                this.mCountDown.stop();
            }
            if (checkRetryCount()) {
                String string = ResourceUtil.getString(this.mActivity, "dialogInterruptTitle", R.string.dtf_message_box_title_operation_fail);
                String string2 = ResourceUtil.getString(this.mActivity, "dialogInterruptCancel", R.string.dtf_message_box_btn_retry_exit);
                final IDTUICallBack.MessageBoxCallBack messageBoxCallBack = new IDTUICallBack.MessageBoxCallBack() {
                    @Override
                    public void onOK() {
                    }

                    @Override
                    public void onCancel() {
                        RecordService.getInstance().recordEvent(2, "userBack", "type", "pressCloseButton");
                        ToygerFacePresenter.this.sendErrorCode("Z1046");
                    }
                };
                showMessageBox(string, "", null, string2, "Z1046", messageBoxCallBack);
            }
            // PAUSE tells `retryAfterTimeout` that the camera was stopped and the preview must
            // restart.
            this.pageStatus = STATUS_PAUSE;
        }
    }

    /**
     * Coming back after `onStop` counts as the user leaving, so the page ends with Z1008.
     */
    @Override
    public void onResume() {
        if (STATUS_STOP == this.pageStatus) {
            RecordService.getInstance().recordEvent(2, "userBack", "type", "pressBackClose", "msg", ScanSession.getInstance().getStatusMessage());
            sendErrorCode("Z1008");
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        this.pageStatus = STATUS_STOP;
        this.mBizFragment.hideMessageBox();
        // Covers the preview with an unblurred copy of the last avatar while the page is hidden.
        showAvatar(true, false);
    }

    /**
     * A null fragment leaves the presenter unwired. Otherwise the close and DT callbacks are
     * attached, the fragment is told the UI loaded, and `initToyger` starts the camera and the
     * engine.
     */
    @Override
    public void onViewAttach(IDTFragment fragment, Activity activity) {
        this.mBizFragment = fragment;
        if (this.mBizFragment == null) {
            return;
        }
        this.mActivity = activity;
        this.closeCallBack = getCloseCallBack();
        this.mBizFragment.setCloseCallBack(this.closeCallBack);
        this.mBizFragment.setDTCallBack(new IDTFragment.IDTCallBack() {
            @Override
            public void onFaceRegionChange(Map<String, Object> params) {
                try {
                    JSONObject faceRegion = new JSONObject();
                    JSONObject strategy = new JSONObject();
                    if (params.containsKey("faceRegion")) {
                        strategy.put("faceRegion", JSON.parseArray((String) params.get("faceRegion")));
                        int i = ToygerFacePresenter.this.currentDetectAction;
                        String likeness = "";
                        if (i == 0) {
                            likeness = "NoLiveness";
                        } else if (i == 1) {
                            likeness = "zfaceBlinkLiveness";
                        } else if (i == 2) {
                            likeness = "LeftYawLiveness";
                        } else if (i == 3) {
                            likeness = "RightYawLiveness";
                        } else if (i == 5) {
                            likeness = "LipMovementLiveness";
                        } else if (i == 6) {
                            likeness = "PhotinusLiveness";
                        } else if (i == 7) {
                            likeness = "NearFarLiveness";
                        } else if (i == 8) {
                            likeness = "EquipmentLiveness";
                        }
                        faceRegion.put(likeness, strategy);
                    }
                    // The element region becomes "faceArea" in `algoParams`, and the same strategy
                    // is also registered under "EquipmentLiveness". If the parse gives null, the
                    // method returns before the region JSON is stored.
                    if (params.containsKey("eleRegion")) {
                        JSONObject faceElementRegion = JSON.parseObject((String) params.get("eleRegion"));
                        if (faceElementRegion == null) {
                            return;
                        }
                        ToygerFacePresenter.this.algoParams.put("faceArea", faceElementRegion);
                        VerifyStateManager.getInstance().setAlgoParams(ToygerFacePresenter.this.algoParams);
                        faceRegion.put("EquipmentLiveness", strategy);
                    }
                    VerifyStateManager.getInstance().setFaceRegionJson(faceRegion.toJSONString());
                    RecordService.getInstance().recordEvent(2, "updateFaceCaptureRegion", "msg", faceRegion.toJSONString());
                } catch (Throwable t) {
                    RecordService.getInstance().recordEvent(3, "updateFaceCaptureRegionError", "errMsg", RecordService.getStackTraceString(t));
                }
            }

            @Override
            public void onElderAudioSwitch(boolean isOn) {
                ToygerFacePresenter.this.isAudioOpen = isOn;
            }
        });
        this.mBizFragment.onUILoadSuccess();
        initToyger();
    }

    /**
     * Starts a countdown of `coll.time` seconds from the config, or 20 when the config is missing
     * or the value is 0 or less. Both listener methods re-post themselves to the handler when
     * called off the main looper, so the UI is touched only from there.
     */
    public void retryFaceScan() {
        this.actionEndTime = 0;
        int totalTime2;
        AndroidClientConfig config = DTFaceSdk.getInstance().getClientConfig();
        if (config == null || config.getColl() == null || (totalTime2 = config.getColl().time) <= 0) {
            totalTime2 = 20;
        }
        final int totalTime = totalTime2;
        this.mCountDown = CountDown.start(totalTime2, new CountDown.CountDownListener() {
            @Override
            public void onCountdownCompleted() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ToygerFacePresenter.this.uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountdownCompleted();
                        }
                    });
                    return;
                }
                // Timeout: the current action is closed as failed. If retries remain, the state is
                // cleared and the retry dialog is shown, with the interrupt title unless the page
                // is in INIT status. OK calls `retryAfterTimeout`, and cancel ends with Z1005.
                VerifyStateManager.getInstance().onTimeout();
                ToygerFacePresenter.this.addFaceDetectInfos(false);
                RecordService.getInstance().recordEvent(2, "faceScanFailed", "errType", "timeOut", "msg", ScanSession.getInstance().getStatusMessage());
                if (ToygerFacePresenter.this.checkRetryCount()) {
                    VerifyStateManager.getInstance().clearState();
                    String title = ResourceUtil.getString(ToygerFacePresenter.this.mActivity, "dialogTimeOutTitle", R.string.dtf_message_box_title_retry_face_scan);
                    if (ToygerFacePresenter.this.pageStatus != STATUS_INIT) {
                        title = ResourceUtil.getString(ToygerFacePresenter.this.mActivity, "dialogInterruptTitle", R.string.dtf_message_box_title_operation_fail);
                    }
                    MemoryService.getInstance().trigger("Z1005");
                    ToygerFacePresenter.this.showMessageBox(title, ResourceUtil.getString(ToygerFacePresenter.this.mActivity, "dialogTimeOutMsg", R.string.dtf_message_box_message_retry_face_scan), ResourceUtil.getString(ToygerFacePresenter.this.mActivity, "dialogTimeOutConfirm", R.string.dtf_message_box_btn_retry_ok), null, "Z1005", new IDTUICallBack.MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            ToygerFacePresenter.this.retryAfterTimeout();
                        }

                        @Override
                        public void onCancel() {
                            RecordService.getInstance().recordEvent(2, "faceScan", "status", "time out, user back");
                            ToygerFacePresenter.this.sendErrorCode("Z1005");
                        }
                    });
                }
            }

            @Override
            public void onCountDownUpdate(final int remainingTime) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ToygerFacePresenter.this.uiControlHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCountDownUpdate(remainingTime);
                        }
                    });
                } else {
                    ToygerFacePresenter.this.mBizFragment.onTimeChanged(remainingTime, totalTime);
                }
            }
        });
    }

    /**
     * Sorts error codes into four dialogs: network, SDK error, camera open failure and unsupported
     * device. It returns true for any code in those groups, even when `showMessageBox` declines
     * because a box is already open. For other codes it returns false, so the caller finishes
     * directly.
     */
    public boolean showErrorMsgBox(String code, IDTUICallBack.MessageBoxCallBack callback) {
        if ("Z1025".equals(code) || "Z1028".equals(code) || "Z1026".equals(code) || "Z1027".equals(code) || "Z1011".equals(code) || "Z1012".equals(code)) {
            showMessageBox(ResourceUtil.getString(this.mActivity, "dialogNetworkFailedTitle", R.string.dtf_message_box_title_network), ResourceUtil.getString(this.mActivity, "dialogNetworkFailedMsg", R.string.dtf_message_box_message_network), ResourceUtil.getString(this.mActivity, "dialogNetworkFailedConfirm", R.string.dtf_message_box_btn_ok_tip), null, code, callback);
            return true;
        } else if ("Z1001".equals(code) || "Z1013".equals(code) || "Z1023".equals(code)) {
            showMessageBox(ResourceUtil.getString(this.mActivity, "dialogSDKErrTitle", R.string.dtf_message_box_title_sys_error), ResourceUtil.getString(this.mActivity, "dialogSDKErrMsg", R.string.dtf_message_box_message_sys_error), ResourceUtil.getString(this.mActivity, "dialogSDKErrConfirm", R.string.dtf_message_box_btn_ok_tip), null, code, callback);
            return true;
        } else if ("Z1020".equals(code) || "Z1021".equals(code)) {
            showMessageBox(ResourceUtil.getString(this.mActivity, "dialogCamOpenFailedTitle", R.string.dtf_message_box_title_camera_open_fail), ResourceUtil.getString(this.mActivity, "dialogCamOpenFailedMsg", R.string.dtf_message_box_message_reopen), ResourceUtil.getString(this.mActivity, "dialogCamOpenFailedConfirm", R.string.dtf_message_box_btn_ok_tip), null, code, callback);
            return true;
        } else if ("Z1004".equals(code) || "Z1003".equals(code) || "Z1018".equals(code) || "Z1002".equals(code)) {
            showMessageBox(ResourceUtil.getString(this.mActivity, "dialogArchSysFailedTitle", R.string.dtf_message_box_title_not_support), ResourceUtil.getString(this.mActivity, "dialogArchSysFailedMsg", R.string.dtf_message_box_message_not_support), ResourceUtil.getString(this.mActivity, "dialogArchSysFailedConfirm", R.string.dtf_message_box_btn_ok_tip), null, code, callback);
            return true;
        }
        return false;
    }

    /**
     * Handles message 904. A step change first closes the previous step's timing as a success.
     * Then the titles and show-action are updated, and the tip is voiced only when audio is on and
     * this tip was not the last one voiced.
     */
    public void showFaceTips(int tipsId, int step, Bundle msg) {
        if (this.currentDetectAction != step) {
            addFaceDetectInfos(true);
        }
        this.currentDetectAction = step;
        String promptTitle = getPromptTitle(tipsId, msg);
        String actionTitle = getActionTitle(tipsId, step);
        this.mBizFragment.onFaceTipsUpdateFace(actionTitle, promptTitle, msg);
        updateShowAction(tipsId, step);
        if (this.isAudioOpen && this.currentAudio != tipsId) {
            soundPlay(tipsId);
        }
    }

    /**
     * Stops any playing clip. It returns false when a box is already visible or the fragment
     * declines. On success it pauses the countdown and the work state. The wrapped callbacks
     * unpause before calling the caller's callback, so that callback runs with the state restored.
     */
    public boolean showMessageBox(String title, String message, String okText, String extraBtnText, String code, final IDTUICallBack.MessageBoxCallBack callback) {
        if (this.isAudioOpen) {
            AudioPlayer.stop();
        }
        if (this.mBizFragment.hasShowMessageBox()) {
            return false;
        }
        if (!this.mBizFragment.onMessageBoxShow(title, message, okText, extraBtnText, code, new IDTUICallBack.MessageBoxCallBack() {
            @Override
            public void onOK() {
                ToygerFacePresenter.this.setPausedState(false);
                IDTUICallBack.MessageBoxCallBack messageBoxCallBack = callback;
                if (messageBoxCallBack != null) {
                    messageBoxCallBack.onOK();
                }
            }

            @Override
            public void onCancel() {
                ToygerFacePresenter.this.setPausedState(false);
                IDTUICallBack.MessageBoxCallBack messageBoxCallBack = callback;
                if (messageBoxCallBack != null) {
                    messageBoxCallBack.onCancel();
                }
            }
        })) {
            return false;
        }
        setPausedState(true);
        return true;
    }

    /**
     * Maps tip codes to audio clip names. An unmapped code returns early, leaving `currentAudio`
     * and any pending playback untouched.
     */
    public void soundPlay(int code) {
        switch (code) {
            case 1:
                this.audioFileName = "dtf_integrity";
                break;
            case 2:
                this.audioFileName = "dtf_closer";
                break;
            case 3:
                this.audioFileName = "dtf_away";
                break;
            case 5:
            case 6:
                this.audioFileName = "dtf_angle";
                break;
            case 8:
                this.audioFileName = "dtf_light";
                break;
            case 11:
                this.audioFileName = "dtf_blink";
                break;
            case 12:
                this.audioFileName = "dtf_stay";
                break;
            case 14:
                this.audioFileName = "dtf_left_yaw";
                break;
            case 15:
                this.audioFileName = "dtf_right_yaw";
                break;
            case 19:
                this.audioFileName = "dtf_too_more_face";
                break;
            default:
                return;
        }
        // Stops the current clip and replaces any pending runnable. The 16 ms delay means that
        // only the last tip in a quick burst is played.
        AudioPlayer.stop();
        this.uiControlHandler.removeCallbacks(this.audioRunnable);
        this.uiControlHandler.postDelayed(this.audioRunnable, 16);
        this.currentAudio = code;
    }

    /**
     * Creates the colour-flash view on first use before the fragment starts the colour-flash UI.
     */
    public void startPhotinus() {
        initPhotinusView();
        this.mBizFragment.onPhotinusBegin();
    }

    public void startPreview() {
        // The avatar covers the preview only when restarting after a stop.
        showAvatar(STATUS_STOP == this.pageStatus, false);
        VerifyStateManager toyger = VerifyStateManager.getInstance();
        if (!(toyger == null || this.mCameraSurfaceView == null)) {
            this.mCameraSurfaceView.setVisibility(View.VISIBLE);
            // The preview width is set to 640 before the camera opens. Frames then go to
            // `VerifyStateManager` through the camera callback. The fragment is told that preview
            // began even when there is no surface view.
            CameraSettings.previewWidth = 640;
            this.mCameraSurfaceView.initCamera(this.mActivity, true, true, null);
            this.mCameraSurfaceView.setCameraCallback(toyger);
        }
        this.mBizFragment.onCameraPreviewBegin(0);
    }

    /**
     * Stops the preview only when a camera interface exists. The fragment is told that preview
     * ended in every case.
     */
    public void stopPreview() {
        CameraController camera = this.mCameraSurfaceView != null ? this.mCameraSurfaceView.getCameraInterface() : null;
        if (camera != null) {
            camera.stopPreview();
        }
        this.mBizFragment.onCameraPreviewEnd();
    }
}
