/*
 * Draws an image with an animated, blurred white disk clipped to a circle of half the view's
 * width. The first draw starts a one-second animation of the blur radius, rising from 0 for
 * TYPE_GROW or falling for TYPE_SHRINK. When an animation reaches its end, the update listener
 * posts delayedStart, which switches to an outer blur and runs a 3-second growth after a 5-second
 * delay. That growth ends the same way, so the cycle repeats until the view is detached.
 */
package com.brarebex.driftbottle.custom.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public class ShadowImageView extends AppCompatImageView {
    public static final int TYPE_GROW = 0;
    public static final int TYPE_SHRINK = 1;
    public int type;
    public Paint shadowPaint;
    public ValueAnimator animator;
    public BlurMaskFilter.Blur blurStyle = BlurMaskFilter.Blur.NORMAL;
    public float radius = 0f;

    public ShadowImageView(Context context) {
        super(context);
        init();
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // BlurMaskFilter does not take effect under hardware acceleration, hence the software
        // layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        // Runs on every draw but only builds an animator when none exists, so type is read only on
        // the first draw or after stopAnimation. A type other than the two constants builds
        // nothing, radius stays 0, and no shadow is drawn.
        startAnimation();

        if (radius > 0) {
            // 创建圆形路径
            Path path = new Path();
            path.addCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, Path.Direction.CCW);
            // 使用圆形路径对画布进行裁剪
            canvas.clipPath(path);
            // 设置画笔模糊阴影效果
            shadowPaint.setMaskFilter(new BlurMaskFilter(radius, blurStyle));
            // 给画布设置阴影
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, 2 * radius, shadowPaint);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    public final void stopAnimation() {
        // Removing the pending delayedStart as well as cancelling the animator ends the repeat
        // loop. After reattachment the next draw starts over with the current type and blur style,
        // which may already be OUTER.
        removeCallbacks(delayedStart);
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    public final void startAnimation() {
        if (animator == null) {
            float max = getWidth() / 2;
            switch (type) {
                case TYPE_GROW:
                    animator = ValueAnimator.ofFloat(0, max);
                    break;
                case TYPE_SHRINK:
                    animator = ValueAnimator.ofFloat(max, 0);
                    break;
                default:
                    return;
            }
            animator.setDuration(1000);
            animator.addUpdateListener(updateListener);
            animator.start();
        }
    }

    public ValueAnimator.AnimatorUpdateListener updateListener = animation -> {
        // 获取当前动画的阴影半径
        radius = (float) animation.getAnimatedValue();
        ShadowImageView.this.invalidate();
        // A fraction of 1 marks the final frame. Posting lets this update return before
        // delayedStart cancels and replaces the animator.
        if (animation.getAnimatedFraction() == 1) {
            post(ShadowImageView.this.delayedStart);
        }
    };

    public Runnable delayedStart = new Runnable() {
        @Override
        public void run() {
            stopAnimation();
            blurStyle = BlurMaskFilter.Blur.OUTER;
            float max = getWidth() / 2;
            animator = ValueAnimator.ofFloat(0, max);
            animator.setDuration(3000);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(updateListener);
            animator.setStartDelay(5000);
            animator.start();
        }

    };

    public void setType(int type) {
        this.type = type;
    }
}
