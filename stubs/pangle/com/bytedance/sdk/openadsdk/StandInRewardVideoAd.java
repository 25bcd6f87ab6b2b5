// Stand-in for the Pangle ads SDK: a rewarded video that plays to the end, grants its reward and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class StandInRewardVideoAd implements TTRewardVideoAd {
    /** How long the video "plays", in ms. */
    public static final long PLAY_MILLIS = 500;

    private RewardAdInteractionListener listener;

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            handler.postDelayed(() -> {
                if (listener == null) {
                    return;
                }
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onAdClose();
            }, PLAY_MILLIS);
        });
    }
}
