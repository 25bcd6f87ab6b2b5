/*
 * Draws a wheel of eight 45° sectors in alternating colors, each labeled with a string resource
 * written one character at a time, covered by a ring image, and spins the whole view so it stops
 * on a chosen sector. onMeasure sets size, center and radius, and onDraw and drawTextOnArc read
 * them, so drawing depends on a measure pass having run first. createRandomRotate turns a sector
 * index into a target angle. startRotate either animates the view's rotation to that angle or sets
 * it at once, and in both cases tells the listener when the wheel stops.
 */
package com.brarebex.driftbottle.custom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.brarebex.driftbottle.R;

import java.util.Random;

import app.utils.DebugLogger;
import app.utils.ScreenUtils;

public class LuckyPanView extends View {
    public static final String TAG = "LuckyPanView";

    public static final int SECTOR_COUNT = 6;
    // 一次旋转的时间
    public static final long ROTATE_DURATION = 10000L;
    // item text的字体大小
    public static final float TEXT_SIZE = 10;
    // 扇形的文本内容
    public static final int[] LUCKY_TEXT_IDS = {
            R.string.lucky_game_01,
            R.string.lucky_game_02,
            R.string.lucky_game_03,
            R.string.lucky_game_04,
            R.string.lucky_game_05,
            R.string.lucky_game_06,
            R.string.lucky_game_07,
            R.string.lucky_game_08
    };
    // 扇形所占的个数
    public static final int ITEM_COUNT = LUCKY_TEXT_IDS.length;
    /**
     * With eight text ids each sector spans 360 / 8 = 45 degrees; the sweep, the draw loop and the
     * landing maths all follow the array length.
     */
    public static final float SWEEP_ANGLE = 360f / ITEM_COUNT;
    public static final int TEXT_COLOR = R.color.main_900;

    public LuckyView.OnLuckyGameListener gameListener;
    public int size;
    public int radius;// 半径
    public int center;// 中心点
    public Paint sectorPaint;
    public Bitmap ringBitmap;
    public Paint textPaint;
    public ObjectAnimator rotateAnimator;

    public LuckyPanView(Context context) {
        super(context);
        initPaints();
    }

    public LuckyPanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public LuckyPanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Returns a clockwise rotation that leaves sector offsetIndex covering the top of the wheel.
     * Trace for offsetIndex 0: base = 22.5 + 2160 + 7·45 = 2497.5, min = 2502.5, max = 2542.5, so
     * the result is 2502..2541. That is 342..381 degrees past six full turns, which falls inside
     * sector 0's span of -22.5..22.5 around the top. max - min is always 40, so nextInt never
     * receives zero; offsetIndex itself is not range-checked.
     */
    public static float createRandomRotate(int offsetIndex) {
        // 至少旋转 6 圈
        int free = 2160;
        float base = SWEEP_ANGLE / 2 + free + (ITEM_COUNT - offsetIndex - 1) * SWEEP_ANGLE;
        float min = base + 5;
        float max = min + SWEEP_ANGLE - 5;

        int randomRotate = (int) (new Random().nextInt((int) (max - min)) + min);

        // Subtracting the six guaranteed turns leaves only the part of the angle that decides the
        // landing sector.
        DebugLogger.INSTANCE.logInfo(TAG, "createRandomRotate randomRotate = " + (randomRotate - free));

        return randomRotate;
    }

    /**
     * Lays text along one sector's arc one character at a time. The horizontal offset
     * radius·sin(22.5°) ≈ 0.383·radius is close to half the 45° arc's length (≈ 0.393·radius), so
     * each character sits near the sector's middle line. The vertical offset grows with i, pushing
     * each later character further toward the center, so the label reads along the radius.
     */
    public final void drawTextOnArc(float startAngle, String text, int radius, Paint paint, Canvas canvas) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            String ch = String.valueOf(text.charAt(i));
            Path mPath = new Path();
            RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
            mPath.addArc(oval, startAngle, SWEEP_ANGLE);
            float charWidth = paint.measureText(ch);
            int circleTextSize = 18;
            // Characters before the middle get +18 px, those after it get -18 px, and the middle
            // one of an odd-length text gets 0. For length 4, indexes 0 and 1 get +18 and indexes
            // 2 and 3 get -18.
            int topOffset = length % 2 == 0 ?
                    // 偶数个
                    i < length / 2 ? circleTextSize : -circleTextSize :
                    //奇数个
                    i < length / 2 ? circleTextSize : i > length / 2 ? -circleTextSize : 0;
            // Worked example: radius 490, length 4, i 0 gives a vertical offset of 490·1/5 = 98,
            // minus half the character's width, plus 18.
            canvas.drawTextOnPath(ch, mPath, (float) (radius * Math.sin(SWEEP_ANGLE / 2 / 180 * Math.PI)) - charWidth / 4, radius * (i + 1) / (length + 1f) - charWidth / 2 + topOffset, paint);
        }
    }

    /**
     * Called by every constructor; the ring bitmap is decoded once here and reused by every
     * onDraw.
     */
    public final void initPaints() {
        setBackgroundColor(Color.TRANSPARENT);
        sectorPaint = new Paint();
        sectorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sectorPaint.setAntiAlias(true);
        sectorPaint.setDither(true);
        ringBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bt_yuanhuan);

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(TEXT_COLOR));
        textPaint.setTextSize(ScreenUtils.INSTANCE.spToPx(TEXT_SIZE));
    }

    public void setOnLuckyGameListener(LuckyView.OnLuckyGameListener listener) {
        this.gameListener = listener;
    }

    /**
     * With isAnim true, the view's rotation property is animated from 0 to rotate over
     * ROTATE_DURATION with a slowing finish, and the listener receives luckyGameStop from
     * onAnimationEnd. With isAnim false, a spin that is still running is left alone and the call
     * is dropped; otherwise the rotation is set directly and the listener is told at once.
     */
    public void startRotate(float rotate, boolean isAnim) {
        DebugLogger.INSTANCE.logInfo(TAG, "startRotate rotate = " + rotate + " isAnim = " + isAnim);

        if (!isAnim) {
            if (rotateAnimator != null) {
                DebugLogger.INSTANCE.logInfo(TAG, "mObjectAnimator = " + rotateAnimator.isRunning() + " " + rotateAnimator.getAnimatedFraction());
                if (rotateAnimator.isRunning()) {
                    return;
                }
            }
            setRotation(rotate);
            if (gameListener != null) {
                gameListener.luckyGameStop();
            }
        } else {
            // Starting from 0 rather than the current rotation makes the final angle equal rotate
            // itself, the absolute value produced by createRandomRotate.
            rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, rotate);
            rotateAnimator.setDuration(ROTATE_DURATION);
            rotateAnimator.setInterpolator(new DecelerateInterpolator(1.4f));
            rotateAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (gameListener != null) {
                        gameListener.luckyGameStop();
                    }
                }
            });
            rotateAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling an animator also delivers onAnimationEnd, so the listener still gets
        // luckyGameStop when the view leaves the window mid-spin.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算起始位置 startPosition
        float startPosition = -SWEEP_ANGLE / 2 - 90;
        // 开始遍历扇形块
        for (int i = 0; i < ITEM_COUNT; i++) {
            // 给画笔设置颜色
            int sectorColor = i % 2 == 0 ? R.color.main_100 : R.color.main_200;
            sectorPaint.setColor(getResources().getColor(sectorColor));
            // 画出扇形
            canvas.drawArc(new RectF(center - radius, center - radius, center + radius, center + radius), startPosition, SWEEP_ANGLE, true, sectorPaint);

            // 画圆环文字
            textPaint.setColor(getResources().getColor(TEXT_COLOR));
            String text = getResources().getString(LUCKY_TEXT_IDS[i]);
            drawTextOnArc(startPosition, text, radius, textPaint, canvas);

            startPosition += SWEEP_ANGLE;
        }

        //绘制外面一圈图片
        canvas.drawBitmap(ringBitmap, null, new Rect(0, 0, size, size), sectorPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is read, and the view is always square. EXACTLY 1080 gives size
        // 1080, center 540 and radius 490; AT_MOST 600 gives 600; AT_MOST 1000 is capped at 800;
        // UNSPECIFIED gives 800.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 1. 根据测量模式确定宽高，默认 800
        int defaultSize = 800;
        int size;
        switch (widthMode) {
            case MeasureSpec.EXACTLY: {
                size = widthSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                size = Math.min(defaultSize, widthSize);
                break;
            }
            default: {
                size = defaultSize;
                break;
            }
        }
        this.size = size;
        // 2. 计算中心位置，方便定位
        center = this.size / 2;
        // 3. 给定半径
        radius = this.size / 2 - 50;
        setMeasuredDimension(this.size, this.size);
    }
}
