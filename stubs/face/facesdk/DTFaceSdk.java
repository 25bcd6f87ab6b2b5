// Stand-in for the face/OCR SDK's session singleton: the caller's context, ids, configs and flow state.
package facesdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.config.AndroidClientConfig;
import com.veldavan.face.config.NavigatePage;
import com.veldavan.face.config.OSSConfig;
import com.veldavan.face.config.Protocol;
import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.config.WishConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.verify.IFlowCheck;
import com.veldavan.face.verify.IOcrResultCallback;

import java.util.HashMap;
import java.util.Map;

public final class DTFaceSdk {
    private static final DTFaceSdk INSTANCE = new DTFaceSdk();

    /** The init request's parameters. */
    public static class InitParams {
        public Map<String, Object> clientExtParams = new HashMap<>();
    }

    private Context context;
    private Context callerContext;
    private String zimId;
    private String bizId;
    private String merchantId;
    private String deviceToken;
    private String certName;
    private String certNo;
    private String suitableType;
    private String currentStep;
    private Protocol protocol;
    private WishConfig wishConfig;
    private IFlowCheck flowCheck;
    private IOcrResultCallback ocrResultCallback;
    private IDTUIListener uiListener;
    private Class<?> loadingFragmentClass;
    private boolean chameleonFrameEnable;
    private final InitParams initParams = new InitParams();

    public static DTFaceSdk getInstance() {
        return INSTANCE;
    }

    public static DTFaceSdk getCurrent() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public Context getCallerContext() {
        return callerContext;
    }

    public String getZimId() {
        return zimId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public InitParams getInitParams() {
        return initParams;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getSuitableType() {
        return suitableType;
    }

    public void setSuitableType(String suitableType) {
        this.suitableType = suitableType;
    }

    public void setCurrentStep(String step) {
        this.currentStep = step;
    }

    public void markStage(String stage) {
        RecordService.getInstance().recordEvent(2, "stage", "name", stage);
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public ProtocolContent getProtocolContent() {
        return protocol == null ? null : protocol.protocolContent;
    }

    /** The face flow's client config of the current protocol. */
    public AndroidClientConfig getAndroidClientConfig() {
        ProtocolContent content = getProtocolContent();
        return content == null ? null : content.androidClientConfig;
    }

    public AndroidClientConfig getClientConfig() {
        return getAndroidClientConfig();
    }

    /** Re-reads the flags that come from the client config. */
    public void applyClientConfig() {
        AndroidClientConfig config = getAndroidClientConfig();
        if (config != null && config.token != null) {
            deviceToken = config.token;
        }
    }

    public NavigatePage getNavigatePage() {
        AndroidClientConfig config = getAndroidClientConfig();
        return config == null ? null : config.getNavi();
    }

    public OSSConfig getOssConfig() {
        AndroidClientConfig config = getAndroidClientConfig();
        return config == null || config.getUpload() == null ? null : config.getUpload().ossConfig;
    }

    public OSSConfig getChameleonOssConfig() {
        AndroidClientConfig config = getAndroidClientConfig();
        return config == null || config.getUpload() == null ? null : config.getUpload().chameleonOssConfig;
    }

    public WishConfig getWishConfig() {
        return wishConfig;
    }

    public void setWishConfig(WishConfig wishConfig) {
        this.wishConfig = wishConfig;
    }

    public void setFlowCheck(IFlowCheck flowCheck) {
        this.flowCheck = flowCheck;
    }

    public IOcrResultCallback getOcrResultCallback() {
        return ocrResultCallback;
    }

    public IDTUIListener getUIListener() {
        return uiListener;
    }

    public Class<?> getLoadingFragmentClass() {
        return loadingFragmentClass;
    }

    public boolean isNfcMode() {
        ProtocolContent content = getProtocolContent();
        return content != null && "nfc".equals(content.type);
    }

    public boolean isOcrMode() {
        ProtocolContent content = getProtocolContent();
        return content != null && "ocr".equals(content.type);
    }

    public boolean isPad() {
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isChameleonEnabled() {
        return chameleonFrameEnable;
    }

    public void setChameleonFrameEnable(boolean enable) {
        this.chameleonFrameEnable = enable;
    }

    public boolean isUploadEnabled() {
        return getOssConfig() != null;
    }

    public boolean isErrorBoxEnabled() {
        return true;
    }

    public boolean needShowErrorDialog() {
        return true;
    }

    public boolean shouldUseAltImage() {
        return false;
    }

    /** Ends the session with a result code (and the failed flow's name, if any). */
    public void notifyResult(String code, String flowName) {
        RecordService.getInstance().recordEvent(2, "notifyResult", "code", code, "flow", String.valueOf(flowName));
    }

    public void finishWithStatus(Activity activity, String status, String subStatus, Map<String, Object> extras) {
        notifyResult(status, subStatus);
        if (activity != null) {
            activity.finish();
        }
    }
}
