// Stand-in for the Pangle ads SDK: the ad loader behind TTAdNative; every ad loads once the SDK is initialised.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

class StandInAdNative implements TTAdNative {
    StandInAdNative(Context context) {
    }

    /**
     * The slot and timeout are ignored, unlike the SDK, which requests the slot's ad and gives up
     * after the timeout.
     */
    @Override
    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TTAdSdk.isInitSuccess()) {
                listener.onSplashLoadFail(new CSJAdError(4000, "sdk not init"));
                return;
            }
            CSJSplashAd ad = new StandInSplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TTAdSdk.isInitSuccess()) {
                listener.onError(4000, "sdk not init");
                return;
            }
            listener.onRewardVideoAdLoad(new StandInRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }
}
