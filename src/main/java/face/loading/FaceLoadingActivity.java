/*
 * Runs the set-up stage before a verification flow starts, on an Activity that hosts a loading
 * fragment. On the first onResume it checks the device, sends an init request and parses the
 * protocol that comes back. It then starts an agreement request and, if configured, shows a guide
 * web page. After permissions are granted it launches face, NFC or OCR verification. One
 * main-thread Handler puts the steps in order: errors are posted as message 903 and end in
 * dispatchError, and the agreement result (916) and permission grant (909) may arrive in either
 * order, but setupFlow runs only once both have been seen. State lives in the loadingFragment and
 * webView fields, in the handler's flags and in the DTFaceSdk singleton.
 */
package face.loading;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.api.IDTLoadingFragment;
import com.veldavan.face.baseverify.R;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.AndroidDocConfig;
import com.veldavan.face.config.NavigatePage;
import com.veldavan.face.config.Protocol;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.config.ToygerExtConfig;
import com.veldavan.face.config.WishConfig;
import com.veldavan.face.log.MemoryService;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.APICallback;
import com.veldavan.face.ui.toyger.FaceLoadingFragment;
import com.veldavan.face.ui.widget.ToygerWebView;
import com.veldavan.face.utils.ClientConfigUtil;
import com.veldavan.face.verify.IFlowCheck;
import com.veldavan.face.verify.IOcrResultCallback;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import baseverify.VerifyCallback;
import baseverify.VerifyLauncher;
import network.NetworkDispatcher;
import facesdk.DTFaceSdk;
import util.AgreementClient;
import util.EnvChecker;
import util.EnvironmentInfo;
import util.ImageLoaders;
import util.ProtocolUtil;
import faceutil.ResourceUtil;
import faceutil.SuitableChecker;

/**
 * Builds on BaseLoadingActivity, from which it takes checkPermissions, getPendingPermissions,
 * openPermissionSettings, buildArguments and setImmersiveMode; it overrides isWishMode,
 * needAudioPermission and onPermissionsResult so the base permission logic can ask about the
 * current mode.
 */
public class FaceLoadingActivity extends BaseLoadingActivity {
    public static final String TAG = "FaceLoadingActivity";
    /**
     * Null when createLoadingFragment fails, in which case onCreate exits with Z7001; most methods
     * check it for null before using it.
     */
    public IDTLoadingFragment loadingFragment;
    public FrameLayout container;
    /**
     * Created lazily by initAuthWebView, only when a navigate page URL is configured; onDestroy
     * clears and destroys it.
     */
    public ToygerWebView webView;
    /**
     * Makes runEnvironmentCheck run on the first onResume only, so coming back from the settings
     * screen or another activity does not send a second init request.
     */
    public boolean initStarted = false;
    /**
     * Set when the user picks the settings button in a permission-denied dialog;
     * onWindowFocusChanged uses it to recheck permissions once the window gets focus back.
     */
    public boolean waitingForFocus = false;
    /**
     * Created on the thread that builds the activity, so every message and posted Runnable runs on
     * the UI thread. The class itself sends only messages 903, 909 and 916; initToygerUi also
     * hands the handler to webView through setHandler.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        // Set by message 916; together with permissionGranted it decides in checkReady whether
        // setupFlow may run.
        public boolean agreementDone = false;
        // Set by message 909, which is sent when every requested permission is already granted or
        // none were denied.
        public boolean permissionGranted = false;
        // Taken from arg1 of message 916: 0 means the agreement request succeeded and 1 means it
        // failed; anything but 0 counts as failure.
        public boolean agreementSuccess = false;

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Error path: obj holds the error code given to sendErrorMessage, and
                // dispatchError picks between a dialog and an immediate exit.
                case 903:
                    final String errorCode = (String) msg.obj;
                    dispatchError(errorCode);
                    break;
                case 906:
                    // Type 0 makes handleBack ask with guidPageClose and, on OK, exit with Z1009.
                    handleBack(0);
                    break;
                case 905:
                    // Suitable type "2" is lowered to "0" before the click is logged; "0" and "1"
                    // are left as they are. Message 915 below forces "1", so only that path, or an
                    // existing "1", gets the suitable flag in recordGuidClick.
                    if (TextUtils.equals(DTFaceSdk.getInstance().getSuitableType(), "2")) {
                        DTFaceSdk.getInstance().setSuitableType("0");
                    }
                    recordGuidClick();
                    checkPermissions();
                    break;
                case 907:
                    logGuidEvent((String) msg.obj);
                    break;
                case 915:
                    DTFaceSdk.getInstance().setSuitableType("1");
                    recordGuidClick();
                    checkPermissions();
                    break;
                case 908:
                    // A missing obj or webView is logged as the text NULL rather than causing an
                    // exception.
                    String errMsg = msg.obj != null ? msg.obj.toString() : "NULL";
                    String url = webView != null ? webView.getUrl() : "NULL";
                    RecordService.getInstance().recordEvent(4, "naviLoadError", "url", url, "msg", errMsg);
                    break;
                case 921:
                    int progress = msg.arg1;
                    ProgressBar progressBar = findViewById(R.id.web_progress_bar);
                    if (progressBar != null) {
                        // Progress 100 hides the bar; any other value shows it if it was gone and
                        // sets the value. For example, 40 makes the bar visible at 40, and a later
                        // 100 hides it again.
                        if (progress == 100) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            if (progressBar.getVisibility() == View.GONE) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            progressBar.setProgress(progress);
                        }
                    }
                    break;
                case 916:
                    // Agreement outcome from requestAgreement; the Message object is reused, so
                    // arg1 shows whether onSuccess (0) or onError (1) fired.
                    agreementDone = true;
                    agreementSuccess = (msg.arg1 == 0);
                    checkReady();
                    break;
                case 909:
                    // Permission grant, from notifyPermissionGranted or from onPermissionsResult
                    // with an empty list.
                    permissionGranted = true;
                    checkReady();
                    break;
                case 920:
                    if (webView != null) {
                        // obj is a URL; the title bar is set up according to whether that URL has
                        // left the navigate page, which is the same test onBackPressed uses for
                        // web back.
                        String url1 = String.valueOf(msg.obj);
                        loadingFragment.initTitleBar(isUrlOffPage(url1));
                    }
                    break;
            }
            // Returning false lets Handler also run its own handleMessage, which does nothing
            // unless overridden.
            return false;
        }

        // Runs after each of 909 and 916. Once both have arrived it starts setupFlow on success,
        // or reports Z1040 if the agreement failed. If only the permission has arrived, the guide
        // page is hidden and the loading view shown while the agreement reply is awaited. If only
        // the agreement has arrived, nothing happens yet.
        public final void checkReady() {
            if (agreementDone && permissionGranted) {
                if (agreementSuccess) {
                    setupFlow();
                } else {
                    sendErrorMessage("Z1040");
                }
            } else if (permissionGranted) {
                if (webView != null) {
                    webView.setVisibility(View.GONE);
                }
                if (loadingFragment != null) {
                    loadingFragment.showLoadingView();
                }
            }
        }
    });

    public void initToygerUi() {
        // Reposts itself to the main looper when called from another thread, such as the network
        // callback, because the code below changes views.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initToygerUi();
                }
            });
            return;
        }

        AndroidClientConfig androidClientConfig = DTFaceSdk.getInstance().getAndroidClientConfig();
        boolean uiInit = false;
        String suitableType = "0";
        if (androidClientConfig != null) {
            if (androidClientConfig.suitable != null) {
                // Uses the configured suitableType unless the key is absent or
                // SuitableChecker.isExcluded returns true, and stores the result in the SDK for
                // later messages to read.
                if (androidClientConfig.suitable.containsKey("suitableType") && !SuitableChecker.isExcluded(this)) {
                    suitableType = androidClientConfig.suitable.get("suitableType");
                } else {
                    suitableType = "0";
                }
                DTFaceSdk.getInstance().setSuitableType(suitableType);
                if (!TextUtils.equals(suitableType, "0")) {
                    // For non-"0" types the map is serialised to JSON text, renamed by plain
                    // string replacement ("voiceUrl" to "dtf", "voiceSig" to "sigdtf") and parsed
                    // back. The replace covers the whole text, so values containing those words
                    // change too. For example, a voiceUrl entry with value u becomes a dtf entry
                    // with value u.
                    androidClientConfig.suitable = JSON.parseObject(JSON.toJSON(androidClientConfig.suitable).toString().replace("voiceUrl", "dtf").replace("voiceSig", "sigdtf"), HashMap.class);
                }
            }

            NavigatePage navigatePage = DTFaceSdk.getInstance().getNavigatePage();
            // The guide page is shown when the navigate page is enabled or rare-character UI is
            // needed, and only if its URL is non-empty; every other case falls through to the
            // permission check at the end.
            if (navigatePage != null && (navigatePage.isEnable() || navigatePage.isNeedRareCharUi())) {
                String url = navigatePage.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // A false result means initAuthWebView has already exited or gone on to
                    // checkPermissions itself, so returning here keeps the fallback below from
                    // asking for permissions a second time.
                    if (!initAuthWebView()) {
                        return;
                    }

                    if (loadingFragment != null) {
                        ViewGroup v = loadingFragment.getAuthorizationViewContainer();
                        if (v != null && webView != null) {
                            // initAuthWebView may already have placed webView in this same
                            // container; removeAllViews detaches it first, since adding a View
                            // that still has a parent throws IllegalStateException.
                            v.removeAllViews();
                            v.addView(webView);
                            loadingFragment.showAuthorizationView();
                            loadingFragment.hideLoadingView();
                        } else {
                            loadingFragment.hideAuthorizationView();
                            loadingFragment.showLoadingView();
                        }
                    }
                    if (webView != null) {
                        if (navigatePage.isNeedRareCharUi()) {
                            ToygerFlags.rareCharUi = true;
                        }
                        webView.setHandler(handler);
                        // Tells the guide page the platform, suitable type, language, version and
                        // mode. For example, with the page disabled and rare-character UI needed,
                        // it sends rareCharacter=YES and hideAgreement=YES.
                        Uri uri = Uri.parse(url).buildUpon()
                                .appendQueryParameter("deviceType", "android")
                                .appendQueryParameter("suitableType", suitableType)
                                .appendQueryParameter("lan", ResourceUtil.getLanguage(this))
                                .appendQueryParameter("version", "2.3.39")
                                .appendQueryParameter("rareCharacter", navigatePage.isNeedRareCharUi() ? "YES" : "NO")
                                .appendQueryParameter("hideAgreement", !navigatePage.isEnable() ? "YES" : "NO").build();
                        String navigateUrl = uri.toString();

                        webView.loadUrl(navigateUrl);
                        webView.setVisibility(View.VISIBLE);
                        RecordService.getInstance().recordEvent(2, "initToygerUI", "startGuid", String.valueOf(navigatePage.isEnable()), "url", navigateUrl);
                        uiInit = true;
                    }
                }
            }
        }
        // Without a guide page the flow goes straight to permissions, and type "2" is reset to
        // "0". checkPermissions only posts 909, so this reset happens before setupFlow runs from
        // the handler.
        if (!uiInit) {
            RecordService.getInstance().recordEvent(2, "initToygerUI", "startGuid", "false");
            checkPermissions();
            if (TextUtils.equals("2", suitableType)) {
                DTFaceSdk.getInstance().setSuitableType("0");
            }
        }
    }

    /**
     * Creates webView at most once and places it in the authorization container. A construction
     * failure is logged. When ClientConfigUtil.d returns false the activity exits with Z1039;
     * otherwise the guide page is skipped and permissions are checked directly. Both failure paths
     * return false. True is returned when a web view exists, including one made earlier.
     */
    public final boolean initAuthWebView() {
        if (loadingFragment != null && webView == null) {
            ViewGroup authorizationViewContainer = loadingFragment.getAuthorizationViewContainer();

            try {
                webView = new ToygerWebView(this, null);
                if (authorizationViewContainer != null) {
                    authorizationViewContainer.addView(webView);
                    if (ToygerFlags.rareCharUi && webView != null) {
                        webView.resumeTimers();
                    }
                }
            } catch (Exception e) {
                AndroidClientConfig androidClientConfig = DTFaceSdk.getInstance().getAndroidClientConfig();
                boolean fsPriority = ClientConfigUtil.d(androidClientConfig);
                RecordService.getInstance().recordEvent(4, "initAuthWebviewError", "errMsg", RecordService.getStackTraceString(e), "ENABLE_ENV_PRIORITY", androidClientConfig != null && androidClientConfig.clientExtParamStr != null ? androidClientConfig.clientExtParamStr : "");
                if (!fsPriority) {
                    exitWithCode("Z1039");
                } else {
                    recordGuidClick();
                    if (loadingFragment != null) {
                        loadingFragment.hideLoadingView();
                    }
                    checkPermissions();
                }
                return false;
            }
        }
        loadingFragment.showAuthorizationView();
        loadingFragment.hideLoadingView();
        return true;
    }

    /**
     * Gives the fragment a full-screen white container; the fixed id android.R.id.primary is also
     * part of the fragment tag used in attachFragment.
     */
    public final void createContainer() {
        container = new FrameLayout(FaceLoadingActivity.this);
        FrameLayout.LayoutParams ps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(ps);
        container.setId(android.R.id.primary);
        container.setBackgroundColor(Color.WHITE);
        setContentView(container);
    }

    /**
     * Uses the fragment class supplied through the SDK, or FaceLoadingFragment by default, and
     * returns null (logged) when there is no container or the created fragment does not implement
     * IDTLoadingFragment.
     */
    public final IDTLoadingFragment createLoadingFragment() {
        if (container != null) {
            Class<?> loadingFragment = DTFaceSdk.getInstance().getLoadingFragmentClass();
            if (loadingFragment == null) {
                loadingFragment = FaceLoadingFragment.class;
            }
            Fragment fragment = attachFragment(container.getId(), loadingFragment);
            if (IDTLoadingFragment.class.isInstance(fragment)) {
                return (IDTLoadingFragment) fragment;
            } else {
                RecordService.getInstance().recordEvent(2, "ToygerLoadingInit", "msg", "Invalid Clz");
            }
        } else {
            RecordService.getInstance().recordEvent(2, "ToygerLoadingInit", "msg", "Container Null");
        }
        return null;
    }

    /**
     * Converts available bytes on the data partition to whole MiB with integer division. For
     * example, 150,000,000 bytes gives 143, so the UI starts, while 99 MiB or less reports Z1034.
     * If StatFs throws, the default of 100 passes the check.
     */
    public void checkStorageSpace() {
        long freeSpaceMb = 100;//默认可用
        try {
            File dataDir = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDir.getPath());
            freeSpaceMb = statFs.getAvailableBytes() / 1024 / 1024;
        } catch (Throwable e) {
        }
        if (freeSpaceMb < 100) {
            sendErrorMessage("Z1034");
        } else {
            initToygerUi();
        }
    }

    public final void initFileLog() {
        try {
            // The static file-log flag is set before initLogEnv so the log setup can read it; any
            // failure is only recorded and does not stop the flow.
            RecordService.NEED_FILE_LOG = ClientConfigUtil.e(DTFaceSdk.getInstance().getAndroidClientConfig());
            RecordService.getInstance().initLogEnv();
        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }
    }

    /**
     * True only in OCR mode and when the OCR facade class can be loaded, so a build without that
     * module quietly counts as having no OCR.
     */
    public final boolean isOcrAvailable() {
        if (DTFaceSdk.getInstance().isOcrMode()) {
            try {
                Class.forName("com.veldavan.face.ocr.verify.DTFOcrFacade");
                return true;
            } catch (Throwable e) {
            }
        }
        return false;
    }

    /**
     * Returns whether the protocol holds several flows; true tells setupFlow not to start a single
     * flow itself. A face client config as the current protocol starts face verification; any
     * other type is logged and reported as Z1025.
     */
    public boolean checkMultiProtocol(Context context) {
        ProtocolContent protocolContent = DTFaceSdk.getInstance().getProtocolContent();
        boolean multiProtocol = protocolContent != null && protocolContent.hasMultiProtocol();
        if (multiProtocol) {
            Object currentProtocol = protocolContent.getCurrentProtocol();
            if (currentProtocol instanceof AndroidClientConfig) {
                Map<String, Object> params = buildExtParams();
                VerifyLauncher.startFaceVerify(context, params);
            } else {
                RecordService.getInstance().recordEvent(2, "checkMultiProtocol", "protocol", ProtocolUtil.toLogString(protocolContent));
                sendErrorMessage("Z1025");
            }
        }
        return multiProtocol;
    }

    /**
     * Copies the screen orientation and comeFrom extras only when non-empty, and adds
     * isEquipmentCheck as the text "true" or "false". For example, liveness_combinations
     * containing EquipmentLiveness gives "true"; a missing key leaves the entry out.
     */
    public final Map<String, Object> buildExtParams() {
        Intent intent = getIntent();
        Map<String, Object> extParams = new HashMap<>();
        if (intent != null) {
            String screenOrientation = intent.getStringExtra("ext_params_key_screen_orientation");
            if (!TextUtils.isEmpty(screenOrientation)) {
                extParams.put("ext_params_key_screen_orientation", screenOrientation);
            }

            String comeFrom = intent.getStringExtra("comeFrom");
            if (!TextUtils.isEmpty(comeFrom)) {
                extParams.put("comeFrom", comeFrom);
            }
        }

        AndroidClientConfig clientConfig = DTFaceSdk.getInstance().getAndroidClientConfig();
        if (clientConfig != null && clientConfig.getAlgorithm() != null) {
            String livenessCombinations = clientConfig.getAlgorithm().getString("liveness_combinations");
            if (livenessCombinations != null) {
                extParams.put("isEquipmentCheck", String.valueOf(livenessCombinations.contains("EquipmentLiveness")));
            }
        }
        return extParams;
    }


    public final void setupFlow() {
        // Registers the chaining callback before any flow starts, so a running verification can
        // ask to move on to the next protocol.
        DTFaceSdk.getInstance().setFlowCheck(new IFlowCheck() {
            @Override
            public String getCurrentFlow() {
                ProtocolContent protocolContent = DTFaceSdk.getInstance().getProtocolContent();
                if (protocolContent != null) {
                    String currentFlow = protocolContent.getCurrentProtocolName();
                }
                return null;
            }

            @Override
            public boolean gotoNextFlow(Context context, String flowName, String msg, Map<String, Object> extParams) {
                ProtocolContent protocolContent = DTFaceSdk.getInstance().getProtocolContent();
                if (protocolContent != null) {
                    boolean noNextFlowError = protocolContent.hasNextProtocol();//是否存在后续的flow，但是没有传递
                    Object nextClientConfig = protocolContent.getNextProtocol();
                    String name = protocolContent.getCurrentProtocolName();
                    if (nextClientConfig != null) {//校验是否传递了后续流程
                        //正确传递
                        RecordService.getInstance().recordEvent(2, "nextFlowRight", "name", name, "code", flowName);
                        if (nextClientConfig instanceof AndroidDocConfig) {//传递了ocr
                            if (DTFaceSdk.getInstance().isNfcMode()) {
                                return VerifyLauncher.startNfcVerify(context, extParams);
                            }
                            return false;
                        } else if (nextClientConfig instanceof AndroidClientConfig) {//faceid
                            return VerifyLauncher.startFaceVerify(context, extParams);
                        } else {
                            RecordService.getInstance().recordEvent(2, "nextFlowError", "name", name, "code", flowName);
                            DTFaceSdk.getInstance().notifyResult("Z1025", flowName);
                            return true;
                        }
                    } else {
                        // A next protocol is declared but could not be fetched, which is reported
                        // as Z1025 instead of silently ending the chain.
                        if (noNextFlowError) {
                            RecordService.getInstance().recordEvent(2, "nextFlowError", "name", name, "code", flowName);
                            DTFaceSdk.getInstance().notifyResult("Z1025", flowName);
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            }
        });

        // When several protocols exist, checkMultiProtocol has already started or failed the flow.
        // Otherwise NFC mode needs the NFC hardware feature and reports Z3003 without it.
        if (!checkMultiProtocol(FaceLoadingActivity.this)) {
            if (DTFaceSdk.getInstance().isNfcMode()) {//nfc
                PackageManager pm = getPackageManager();
                if (!pm.hasSystemFeature("android.hardware.nfc")) {
                    sendErrorMessage("Z3003");
                    return;
                }
                VerifyLauncher.startNfcVerify(FaceLoadingActivity.this, buildExtParams());
            } else if (loadToygerLibraries()) {
                //ocr(身份证识别)
                if (DTFaceSdk.getInstance().isOcrMode()) {
                    Map<String, Object> extParams = buildExtParams();
                    try {
                        // Prefers the caller's context when it is an Activity, so the OCR screen
                        // opens from the caller; otherwise this activity is used.
                        Context context = DTFaceSdk.getInstance().getCallerContext();
                        if (context == null || !(context instanceof Activity)) {
                            context = FaceLoadingActivity.this;
                        }
                        // Reaches the OCR facade by reflection so the module stays optional. The
                        // result callback is installed before startOcr, and after a successful
                        // start this activity finishes. Any Throwable is logged and the flow falls
                        // back to face verification below.
                        Class<?> clz = Class.forName("com.veldavan.face.ocr.verify.DTFOcrFacade");
                        Method m = clz.getDeclaredMethod("updateOcrCallback", IOcrResultCallback.class);
                        m.setAccessible(true);
                        m.invoke(null, DTFaceSdk.getInstance().getOcrResultCallback());
                        Method method = clz.getDeclaredMethod("startOcr", Context.class, Map.class);
                        method.setAccessible(true);
                        method.invoke(null, context, extParams);
                        finish();
                        return;
                    } catch (Throwable e) {
                        RecordService.getInstance().recordEvent(4, "ocrError", "status", RecordService.getStackTraceString(e));
                    }
                }
                VerifyLauncher.startFaceVerify(FaceLoadingActivity.this, buildExtParams());
            } else {
                sendErrorMessage("Z5115_4");
                return;
            }
        }
        // Finishes unless an error message is still queued, so dispatchError can still show its
        // dialog on this activity's fragment. For example, the Z1025 from checkMultiProtocol keeps
        // the activity open. The early returns for Z3003 and Z5115_4 skip this and leave the
        // activity open too.
        if (!handler.hasMessages(903)) {
            finish();
        }
    }

    /**
     * The shared C++ runtime is loaded before toyger so it is already present when toyger loads;
     * any Throwable, such as UnsatisfiedLinkError, is recorded and turned into false.
     */
    public static boolean loadToygerLibraries() {
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("toyger");
            return true;
        } catch (Throwable t) {
            RecordService.getInstance().recordException(t);
        }
        return false;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveMode(true);
        RecordService.getInstance().recordEvent(2, "lifeCycle", "FaceLoadingActivity", "onCreate");

        SgomInfoManager.updateSgomInfo(-940345500, null);

        // The container must exist before createLoadingFragment, which returns null without it.
        createContainer();
        setContentView(container);

        loadingFragment = createLoadingFragment();
        if (loadingFragment != null) {
            loadingFragment.onUILoadSuccess();
        } else {
            // With no loading fragment there is nothing to show a dialog on, so the activity exits
            // at once with Z7001.
            exitWithCode("Z7001");
        }
    }

    public final void runEnvironmentCheck() {
        ImageLoaders.init(ImageLoaders.DEFAULT);
        if (loadingFragment != null) {
            // Close goes through handleBack type 1, which takes the uiBack path with Z1008; back
            // only moves the web view's history.
            loadingFragment.setCloseCallBack(new IDTFragment.ICloseCallBack() {
                @Override
                public void onClose() {
                    handleBack(1);
                }

                @Override
                public void onBack() {
                    if (webView != null) {
                        webView.goBack();
                    }
                }
            });
            loadingFragment.showLoadingView();
            EnvChecker.EnvResult envResult = EnvChecker.check();
            // Maps the check result to an error code: low OS gives Z1004, no front camera Z1018,
            // unsupported CPU Z1003, and anything else Z1000.
            if (EnvChecker.EnvResult.ENV_SUCCESS != envResult) {
                if (EnvChecker.EnvResult.ENV_ERROR_LOW_OS == envResult) {
                    sendErrorMessage("Z1004");
                } else if (EnvChecker.EnvResult.ENV_ERROR_NO_FRONT_CAMERA == envResult) {
                    sendErrorMessage("Z1018");
                } else if (EnvChecker.EnvResult.ENV_ERROR_UNSUPPORTED_CPU == envResult) {
                    sendErrorMessage("Z1003");
                } else {
                    sendErrorMessage("Z1000");
                }
                RecordService.getInstance().recordEvent(2, "enviromentCheck", "result", "false");

                return;
            } else {
                RecordService.getInstance().recordEvent(2, "enviromentCheck", "result", "success");
                String zimId = DTFaceSdk.getInstance().getZimId();
                // Without a zimId there is nothing to initialise, so the activity finishes without
                // reporting a result.
                if (zimId == null) {
                    finish();
                    return;
                }
                Intent intent = getIntent();
                String metaInfo = "";
                if (intent != null && intent.hasExtra("toyger_meta_info")) {
                    metaInfo = intent.getStringExtra("toyger_meta_info");
                }
                if (loadingFragment != null) {
                    loadingFragment.showLoadingView();
                }
                RecordService.getInstance().recordEvent(2, "startNetInit", "zimId", zimId, "meta", metaInfo);
                // The callback is carried inside the returned map under "callback" and taken back
                // out when the request is sent below.
                Map<String, Object> extParams = VerifyLauncher.buildInitParams(zimId, metaInfo, new VerifyCallback() {
                    @Override
                    public void onError(String code, String msg) {
                        RecordService.getInstance().recordEvent(4, "netInitRes", "netSuccess", "false", "code", String.valueOf(code), "msg", msg);
                        sendErrorMessage(code);
                    }

                    @Override
                    public void onServerError(String code, String msg) {
                        RecordService.getInstance().recordEvent(4, "netInitRes", "status", code, "msg", msg);
                        sendErrorMessage(code);
                    }

                    @Override
                    public void onSuccess(String result1, String result2, String result3) {
                        DTFaceSdk.getInstance().setCurrentStep("guide");
                        RecordService.getInstance().recordEvent(2, "netInitRes", "netSuccess", "true");
                        try {
                            RecordService.getInstance().recordEvent(1, "netInitRes", "protocol", result1, "extParams", result2);
                            Protocol protocol = JSON.parseObject(result1, Protocol.class);
                            protocol.parse(zimId);
                            protocol.parseExtParams(result2);
                            if (protocol.isValid()) {
                                ProtocolContent protocolContent = protocol.protocolContent;
                                // A valid protocol still needs a face or document config; without
                                // one the activity reports Z1025.
                                if (protocolContent != null && (protocolContent.androidClientConfig != null || protocolContent.docConfig != null)) {
                                    WishConfig wishConfig = JSON.parseObject(result3, WishConfig.class);
                                    // A non-empty code from checkWishProtocol stops the flow
                                    // before anything is stored in the SDK.
                                    String errorCode = ToygerExtConfig.checkWishProtocol(wishConfig, protocol, result1);
                                    if (!TextUtils.isEmpty(errorCode)) {
                                        sendErrorMessage(errorCode);
                                        return;
                                    }
                                    // Both objects are stored before checkProtocol and
                                    // checkProguardError, because checkProguardError reads
                                    // getWishConfig from the SDK.
                                    DTFaceSdk.getInstance().setWishConfig(wishConfig);
                                    DTFaceSdk.getInstance().setProtocol(protocol);

                                    ToygerExtConfig.checkProtocol();
                                    if (checkProguardError()) {
                                        return;
                                    }
                                    MemoryService.getInstance().init();

                                    // The agreement request runs while the remaining config is
                                    // applied; its 916 reply joins the permission result in
                                    // checkReady.
                                    requestAgreement();

                                    AndroidClientConfig androidClientConfig = DTFaceSdk.getInstance().getAndroidClientConfig();
                                    ClientConfigUtil.C(androidClientConfig);
                                    ClientConfigUtil.B(androidClientConfig);
                                    DTFaceSdk.getInstance().applyClientConfig();
                                    if (androidClientConfig != null && androidClientConfig.getUpload() != null) {
                                        DTFaceSdk.getInstance().setChameleonFrameEnable(androidClientConfig.getUpload().chameleonFrameEnable);
                                    }
                                    initFileLog();
                                    ResourceUtil.loadCustomStrings(FaceLoadingActivity.this);
                                    ClientConfigUtil.D();
                                    SgomInfoManager.updateSgomInfo(2030369949, null);
                                    RecordService.getInstance().recordEvent(2, "netInitRes", "parseResult", "true");
                                    // Only wish mode checks free storage; checkStorageSpace then
                                    // calls initToygerUi itself when there is enough space.
                                    if (wishConfig != null) {
                                        checkStorageSpace();
                                    } else {
                                        initToygerUi();
                                    }
                                } else {
                                    RecordService.getInstance().recordEvent(2, "protocolContent", "protocolContent", "null", "protocol", result1);
                                    sendErrorMessage("Z1025");
                                }
                            } else {
                                RecordService.getInstance().recordEvent(2, "netInitRes", "parseResult", "false", "protocol", result1);
                                sendErrorMessage("Z1025");
                            }
                        } catch (Exception e) {
                            RecordService.getInstance().recordEvent(2, "netInitRes", "parseSuccess", "false", "protocol", result1, "msg", RecordService.getStackTraceString(e));
                            sendErrorMessage("Z1025");
                        }

                    }
                });
                String token = DTFaceSdk.getInstance().getDeviceToken();
                if (!TextUtils.isEmpty(token)) {
                    // The device token is added only when present, so an empty token is never
                    // sent.
                    extParams.put("deviceToken", token);
                }
                // Logs are flushed before the request, and the step is set to "init" here and to
                // "guide" once the reply succeeds.
                RecordService.getInstance().flush(false);
                DTFaceSdk.getInstance().setCurrentStep("init");
                NetworkDispatcher.getInstance().sendInitRequest(extParams, (APICallback<String>) extParams.get("callback"));
            }
        }
    }

    /**
     * Always ends by posting one 916 message. NFC mode skips the agreement and reports success at
     * once; otherwise prepare runs first when ClientConfigUtil.g returns true, and onError changes
     * arg1 to 1 before posting.
     */
    public final void requestAgreement() {
        final Message message = Message.obtain();
        message.arg1 = 0;//默认成功
        message.what = 916;
        if (DTFaceSdk.getInstance().isNfcMode()) {
            handler.sendMessage(message);
            return;
        }
        if (ClientConfigUtil.g(DTFaceSdk.getInstance().getAndroidClientConfig())) {
            AgreementClient.prepare(FaceLoadingActivity.this);
        }
        AgreementClient.request(FaceLoadingActivity.this, ClientConfigUtil.m(DTFaceSdk.getInstance().getAndroidClientConfig()), ClientConfigUtil.p(DTFaceSdk.getInstance().getAndroidClientConfig()), false, new APICallback<String>() {
            @Override
            public void onSuccess(String s) {
                handler.sendMessage(message);
            }

            @Override
            public void onError(String code, String msg, String subMsg) {
                message.arg1 = 1;
                handler.sendMessage(message);
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
        RecordService.getInstance().recordEvent(2, "lifeCircle", "FaceLoadingActivity", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the web view's timers for the rare-character page each time the activity returns
        // to the foreground.
        if (ToygerFlags.rareCharUi && webView != null) {
            webView.resumeTimers();
        }
        // Setting the flag before the call keeps the environment check and init request from
        // running again.
        if (!initStarted) {
            initStarted = true;
            runEnvironmentCheck();
        }
    }

    @Override
    public void onBackPressed() {
        // While the web view is off the navigate page, back steps through web history; otherwise
        // it asks to exit with type 2, which is homeBack with Z1008.
        if (handleWebBack()) {
            return;
        }
        handleBack(2);
    }

    /**
     * Posts instead of handling the error directly, so error handling runs after the current step
     * and setupFlow can see a pending error through hasMessages.
     */
    public void sendErrorMessage(String errorCode) {
        Message message = Message.obtain();
        message.what = 903;
        message.obj = errorCode;
        handler.sendMessage(message);
    }

    public final void dispatchError(final String code) {
        // An empty or null code becomes Z1000.
        final String errorCode = TextUtils.isEmpty(code) ? "Z1000" : code;
        if (DTFaceSdk.getInstance().needShowErrorDialog()) {
            boolean showFlag = showErrorDialog(errorCode, new IDTLoadingFragment.IMessageBoxCB() {
                @Override
                public void onOK() {
                    exitWithCode(errorCode);
                }

                @Override
                public void onCancel() {

                }
            });
            // When showErrorDialog has no text for the code or no fragment, the activity exits at
            // once.
            if (!showFlag) {
                exitWithCode(errorCode);
            }
        } else {
            exitWithCode(errorCode);
        }
    }

    public void handleBack(final int type) {
        // Wish mode means a wish config is stored, which picks the wish exit texts below.
        final boolean wishMode = DTFaceSdk.getInstance().getWishConfig() != null;
        if (loadingFragment == null) {
            RecordService.getInstance().recordEvent(2, "userBack", "type", "homeBack", "msg", "mLoadingFragment is null");
            sendErrorMessage("Z1008");
            return;
        }
        String title;
        String message;
        String okText;
        String cancelText;
        if (wishMode) {
            title = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_dlg_exit_title, "wishExitAsk");
            message = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_dlg_exit_msg, "wishExitMsgAsk");
            okText = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_dlg_exit, "msgBoxExit");
            cancelText = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_dlg_exit_cancel, "wishExitAsk");
        } else {
            title = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_title_exit_tip, "dialogExitTitle");
            message = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_message_exit_tip, "dialogExitMsg");
            okText = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_btn_ok_tip, "dialogExitConfirm");
            cancelText = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_btn_cancel_tip, "dialogExitCancel");
        }
        String typeName = "homeBack";
        String errorCode = "Z1008";
        // Type 0 gives guidPageClose with Z1009, type 2 keeps homeBack with Z1008, and any other
        // type, such as 1 from the close callback, gives uiBack with Z1008.
        switch (type) {
            case 0:
                typeName = "guidPageClose";
                errorCode = "Z1009";
                break;
            case 2:
                break;
            default:
                typeName = "uiBack";
                break;
        }
        // Triggered as soon as the dialog opens, before the user answers.
        MemoryService.getInstance().trigger(errorCode);
        final String finalError = errorCode;
        final String finalTypeName = typeName;
        loadingFragment.showMessageBox(title, message, okText, cancelText, "Z1008", new IDTLoadingFragment.IMessageBoxCB() {
            @Override
            public void onOK() {
                RecordService.getInstance().recordEvent(2, "userBack", "type", finalTypeName);
                // OK goes through the normal error path with the chosen code; cancel just closes
                // the dialog and stays on the page.
                sendErrorMessage(finalError);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public final void notifyPermissionGranted() {
        RecordService.getInstance().recordEvent(2, "androidPermssion", "status", "permissions already granted, enter sdk", "android_sdk", String.valueOf(Build.VERSION.SDK_INT));
        handler.sendEmptyMessage(909);
    }


    @Override
    public boolean checkPermissions() {
        boolean checkOk = super.checkPermissions();
        if (checkOk) {
            notifyPermissionGranted();
        }
        return checkOk;
    }

    @Override
    public boolean isWishMode() {
        return DTFaceSdk.getInstance().getWishConfig() != null;
    }

    @Override
    public boolean needAudioPermission() {
        // NFC mode never needs audio, and neither does a build where the OCR facade is usable;
        // every other case asks for it.
        if (DTFaceSdk.getInstance().isNfcMode()) {
            return false;
        }
        return !isOcrAvailable();

    }

    @Override
    public void onPermissionsResult(List<String> permissionsArray) {
        // A non-empty list has its first entry checked: RECORD_AUDIO gives Z1030 and anything else
        // Z1019. OK opens settings and waits for focus; cancel exits with that code. A null or
        // empty list counts as granted.
        if (permissionsArray != null && permissionsArray.size() > 0) {
            String errorCode;
            if (TextUtils.equals(Manifest.permission.RECORD_AUDIO, permissionsArray.get(0))) {
                errorCode = "Z1030";
            } else {
                errorCode = "Z1019";
            }
            showErrorDialog(errorCode, new IDTLoadingFragment.IMessageBoxCB() {
                @Override
                public void onOK() {
                    waitingForFocus = true;
                    openPermissionSettings();
                }

                @Override
                public void onCancel() {
                    exitWithCode(errorCode);
                }
            });

        } else {
            handler.sendEmptyMessage(909);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Rechecks once after the user comes back from settings. Posting defers the check until
        // the focus change has finished, and clearing the flag stops later focus changes from
        // repeating it.
        if (waitingForFocus && hasFocus) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean checkOk = FaceLoadingActivity.super.checkPermissions();
                    if (checkOk) {
                        notifyPermissionGranted();
                    }
                }
            });
            waitingForFocus = false;
        }
    }

    /**
     * Collects the names of missing classes for the active mode and exits when any are missing;
     * the last missing group sets the code. For example, OCR mode with missing OCR and verify
     * classes exits with A4001 and both name lists. OCR mode without missing OCR classes sets
     * Z1056, but that code is only used if a later group finds missing classes.
     */
    public final boolean checkProguardError() {
        String classNames = "";
        String error = "";
        if (DTFaceSdk.getInstance().isOcrMode()) {
            if (!TextUtils.isEmpty(EnvironmentInfo.getMissingOcrClasses())) {
                classNames += EnvironmentInfo.getMissingOcrClasses();
                error = "A4003";
            } else {
                error = "Z1056";
            }
        }
        // Wish classes are checked only when no OCR classes are missing.
        if (TextUtils.isEmpty(classNames)) {
            if (DTFaceSdk.getInstance().getWishConfig() != null) {
                String wishNames = EnvironmentInfo.getMissingWishClasses();
                if (!TextUtils.isEmpty(wishNames)) {
                    classNames += wishNames;
                    error = "A4005";
                }
            }
        }
        if (DTFaceSdk.getInstance().isNfcMode()) {
            String nfcNames = EnvironmentInfo.getMissingNfcClasses();
            if (!TextUtils.isEmpty(nfcNames)) {
                classNames += nfcNames;
                error = "A4004";
            }
        } else {
            String verifyNames = EnvironmentInfo.getMissingVerifyClasses();
            if (!TextUtils.isEmpty(verifyNames)) {
                classNames += verifyNames;
                error = "A4001";
            }
        }

        if (!TextUtils.isEmpty(classNames)) {
            RecordService.getInstance().recordEvent(2, "proguardCheck", "classNotFoundException", classNames);
            exitWithCode(error);
            return true;
        }
        return false;
    }

    public final void exitWithCode(String code) {
        RecordService.getInstance().recordEvent(2, "LoadingActivityFinish", "status", "exit");
        // finish runs before the result is sent to the SDK listener.
        finish();
        DTFaceSdk.getInstance().notifyResult(code, null);
    }

    /**
     * Returns true only when a fragment exists and the code belongs to one of the known groups.
     * Network-type codes share one text set, device-support codes another (Z1004 uses wish texts
     * in wish mode), and Z1029 and Z1034 always use wish texts. Only the permission codes Z1019
     * and Z1030 get a cancel button.
     */
    public boolean showErrorDialog(String errorCode, IDTLoadingFragment.IMessageBoxCB callback) {
        boolean isFinish = false;
        if (loadingFragment != null) {
            isFinish = true;
            String title = null;
            String message = null;
            String enter = null;
            String cancel = null;
            boolean wishMode = DTFaceSdk.getInstance().getWishConfig() != null;

            if ("Z1025".equals(errorCode) || "Z1011".equals(errorCode) || "Z1012".equals(errorCode) || "Z1028".equals(errorCode) || "Z1040".equals(errorCode)) {
                title = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_title_network, "dialogNetworkFailedTitle");
                message = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_message_network, "dialogNetworkFailedMsg");
                enter = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_btn_ok_tip, "dialogNetworkFailedConfirm");
            } else if ("Z1002".equals(errorCode) || "Z1021".equals(errorCode) || "Z1018".equals(errorCode) || "Z1004".equals(errorCode) || "Z1003".equals(errorCode)) {
                if (wishMode && "Z1004".equals(errorCode)) {
                    title = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_message_box_title_sys_not_support, "wishSysFailedTitle");
                    message = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_message_box_message_system_not_support, "wishSysFailedMsg");
                    enter = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_message_box_btn_ok_tip, "oKTip");
                } else {
                    title = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_title_not_support, "dialogSupportFailedTitle");
                    message = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_message_not_support, "dialogSupportFailedMsg");
                    enter = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_message_box_btn_ok_tip, "dialogSupportFailedConfirm");
                }

            } else if ("Z1029".equals(errorCode)) {
                title = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_message_box_title_sys_not_support, "wishSysNotSupport");
                message = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_message_box_message_screen_not_support, "wishSysVersionNotSupport");
                enter = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_message_box_btn_ok_tip, "oKTip");
            } else if ("Z1019".equals(errorCode) || "Z1030".equals(errorCode)) {
                if (wishMode) {
                    title = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_permission_warm_tip, "wishFailedTitle");
                    message = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_message_box_message_permission_not_granted, "wishPermFailedMsg");
                    enter = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_permission_setting, "oKTip");
                    cancel = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_permission_setting_refuse, "");
                } else {
                    title = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_permission_warm_tip, "dialogPermissionFailedTitle");
                    message = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_camera_permission_open_hint, "dialogPermissionFailedMsg");
                    enter = ResourceUtil.getDialogString(FaceLoadingActivity.this, R.string.dtf_permission_setting, "dialogPermissionFailedConfirm");
                    cancel = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_permission_setting_refuse, "");
                }
            } else if ("Z1034".equals(errorCode)) {//磁盘空间不够
                title = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_message_box_title_failed, "wishFailedTitle");
                message = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_wish_message_box_message_space_not_enough, "wishMemFailedMsg");
                enter = ResourceUtil.getWishString(FaceLoadingActivity.this, R.string.dtf_message_box_btn_exit, "msgBoxExit");
            } else {
                isFinish = false;
            }

            if (isFinish) {
                loadingFragment.showMessageBox(title, message, enter, cancel, errorCode, callback);
            }
        }
        return isFinish;
    }

    public boolean handleWebBack() {
        // Steps back only when the current page is not the navigate page, so back on the guide
        // page itself goes to the exit dialog.
        if (webView != null && isUrlOffPage(webView.getUrl())) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean isUrlOffPage(String url) {
        NavigatePage page = DTFaceSdk.getInstance().getNavigatePage();
        // True when the URL is non-null, a navigate page exists and the URL does not start with
        // its URL. For example, the page URL with a query string added gives false, and a URL on
        // another path gives true.
        return url != null && (page != null && !url.startsWith(page.getUrl()));
    }

    @Override
    public void onDestroy() {
        destroyWebView();
        RecordService.getInstance().recordEvent(2, "lifeCycle", "FaceLoadingActivity", "onDestroy");
        super.onDestroy();
    }

    public final void destroyWebView() {
        if (webView != null) {
            // History is cleared before destroy.
            webView.clearHistory();
            webView.destroy();
        }
    }

    public void recordGuidClick() {
        // Hides the guide page while permissions are still pending, and logs the click with the
        // suitable flag only when the type is "1".
        if (webView != null && getPendingPermissions().size() > 0) {
            webView.setVisibility(View.GONE);
        }
        if (TextUtils.equals(DTFaceSdk.getInstance().getSuitableType(), "1")) {
            RecordService.getInstance().recordEvent(2, "guidPage", "action", "click auth", "suitable", "true");
        } else {
            RecordService.getInstance().recordEvent(2, "guidPage", "action", "click auth");
        }
    }

    public final void logGuidEvent(String guidLog) {
        RecordService.getInstance().recordEvent(2, "guidPageLog", "guid_log", guidLog);
    }

    public final Fragment attachFragment(int containerId, Class<?> clz) {
        Fragment fragment = null;
        try {
            // The tag joins the activity's simple name and the container id, so a fragment
            // restored after the activity is recreated is found and attached again instead of
            // being duplicated.
            String fragmentTag = getClass().getSimpleName() + ":" + containerId;
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                if (fragment.getArguments() == null) {
                    try {
                        fragment.setArguments(buildArguments(getIntent()));
                    } catch (Exception e) {
                        RecordService.getInstance().recordException(e);
                    }
                } else {
                    // A restored fragment that already has arguments gets the current intent's
                    // values merged in, overwriting keys that are the same.
                    fragment.getArguments().putAll(buildArguments(getIntent()));
                }
                fragmentTransaction.attach(fragment);
            } else {
                // newInstance needs a public no-argument constructor; any failure is recorded and
                // the method returns what it has, which may be null.
                fragment = (Fragment) clz.newInstance();
                fragment.setArguments(buildArguments(getIntent()));
                fragmentTransaction.replace(containerId, fragment, fragmentTag);
            }
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // the activity state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            RecordService.getInstance().recordException(e);
        }

        return fragment;
    }
}
