// Stand-in for the Pangle ads SDK: a splash ad, a plain view that closes itself shortly after it is shown.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class StandInSplashAd implements CSJSplashAd {
    /** How long the splash stays on screen before it closes (the count-down is over), in ms. */
    public static final long SHOW_MILLIS = 500;
    /** The close type reported when the count-down is over. */
    public static final int CLOSE_COUNT_DOWN_OVER = 2;

    private SplashAdListener listener;

    @Override
    public void showSplashView(final ViewGroup container) {
        final TextView view = new TextView(container.getContext());
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            handler.postDelayed(() -> {
                container.removeView(view);
                if (listener != null) {
                    listener.onSplashAdClose(this, CLOSE_COUNT_DOWN_OVER);
                }
            }, SHOW_MILLIS);
        });
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
