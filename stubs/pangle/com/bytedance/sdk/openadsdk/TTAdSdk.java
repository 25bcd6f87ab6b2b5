// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk.TTAdSdk): init and start succeed; ads are the stand-in's own.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static volatile TTAdConfig config;
    private static volatile boolean started;
    private static final TTAdManager MANAGER = context -> new StandInAdNative(context);

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Reports success once {@link #init} has run, else failure; either way on the main thread. */
    public static void start(final Callback callback) {
        final boolean inited = config != null;
        started = inited;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (inited) {
                callback.success();
            } else {
                callback.fail(4000, "sdk not init");
            }
        });
    }

    public static boolean isInitSuccess() {
        return config != null && started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
