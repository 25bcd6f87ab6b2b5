// Stand-in for the face/OCR SDK's countdown (whole seconds, on the main looper; can pause and resume).
package util;

import android.os.Handler;
import android.os.Looper;

public class CountDown {
    public interface CountDownListener {
        void onCountdownCompleted();

        void onCountDownUpdate(int remainingTime);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CountDownListener listener;
    private int remaining;
    private boolean paused;
    private boolean stopped;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (stopped || paused) {
                return;
            }
            remaining--;
            listener.onCountDownUpdate(remaining);
            if (remaining <= 0) {
                stopped = true;
                listener.onCountdownCompleted();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private CountDown(int total, CountDownListener listener) {
        this.remaining = total;
        this.listener = listener;
    }

    public static CountDown start(int total, CountDownListener listener) {
        CountDown countDown = new CountDown(total, listener);
        countDown.handler.postDelayed(countDown.tick, 1000);
        return countDown;
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (paused && !stopped) {
            paused = false;
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(tick);
    }
}
