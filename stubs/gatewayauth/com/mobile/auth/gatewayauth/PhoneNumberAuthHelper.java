// Stand-in for the Alibaba number-auth SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): one-key login is unavailable unless a test sets a carrier token.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";

    /** The token the carrier hands out for this device's number; null: no carrier login here. */
    private static volatile String carrierToken;
    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener authListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIConfig uiConfig;
    private String authSdkInfo;
    private boolean dayLight;

    /**
     * For tests: makes one-key login available with this carrier token (e.g. "onekey-100001",
     * which the backend replacement maps to a phone number); null makes it unavailable again.
     */
    public static void setCarrierToken(String token) {
        carrierToken = token;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    /** The app's SDK key, kept as given. */
    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
        this.xmlConfig = null;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        this.xmlConfig = config;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
        this.dayLight = dayLight;
    }

    /** Checks whether the carrier can authenticate this device; the answer goes to the auth listener. */
    public void checkEnvAvailable(int type) {
        if (carrierToken != null) {
            deliver(true, TokenRet.json(CODE_ERROR_ENV_CHECK_SUCCESS, "终端环境检查支持认证", null));
        } else {
            deliver(false, TokenRet.json(CODE_ERROR_NO_SIM_FAIL, "未检测到sim卡", null));
        }
    }

    /**
     * Without a carrier token the request fails. With one, the auth page (the app's registered
     * layout) is shown in the calling activity and the login token follows, as after a tap on the
     * login button.
     */
    public void getLoginToken(Context context, int timeout) {
        // The timeout is never used here, while the SDK gives up on the request when it runs out.
        String token = carrierToken;
        if (token == null) {
            deliver(false, TokenRet.json(CODE_ERROR_NO_SIM_FAIL, "未检测到sim卡", null));
            return;
        }
        if (xmlConfig != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            View page = LayoutInflater.from(activity).inflate(xmlConfig.getLayoutId(), null);
            activity.setContentView(page);
            if (xmlConfig.getDelegate() != null) {
                xmlConfig.getDelegate().onViewCreated(page);
            }
        }
        deliver(true, TokenRet.json(CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null));
        deliver(true, TokenRet.json(CODE_SUCCESS, "获取token成功", token));
    }

    /**
     * Empty in this stub, so the layout set as the activity's content stays; the SDK closes its
     * auth page here.
     */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    /** Delivers on the main thread to the listener set at that time; a cleared listener gets nothing. */
    private void deliver(final boolean success, final String json) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener listener = authListener;
            if (listener == null) {
                return;
            }
            if (success) {
                listener.onTokenSuccess(json);
            } else {
                listener.onTokenFailed(json);
            }
        });
    }
}
