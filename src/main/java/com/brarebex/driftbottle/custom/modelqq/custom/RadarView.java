/*
 * Draws a radar: five concentric stroked rings plus a filled disc painted with a sweep gradient
 * that turns around the view centre. onMeasure fixes a square size and builds the gradient shader,
 * and onDraw paints the rings and then the rotated disc. scanRunnable drives the motion: it
 * advances scanAngle, rebuilds rotateMatrix, invalidates and reposts itself on the view's handler
 * while scanning is true. startScan and stopScan toggle that loop, and onDetachedFromWindow ends
 * it and recycles the centre bitmap. Every ring radius and the centre bitmap size are fractions of
 * viewWidth taken from circleProportions.
 */
package com.brarebex.driftbottle.custom.modelqq.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.brarebex.driftbottle.AppResources;

import app.utils.ScreenUtils;

/**
 * <pre>
 *     desc   : 雷达扫描
 * </pre>
 */
public class RadarView extends View {
    /**
     * Both are set in onMeasure to the same square size, and every centre and radius below is
     * derived from them.
     */
    public int viewWidth, viewHeight;//视图宽、高
    /**
     * Stays within -359..359 because of the modulo in scanRunnable; it is 0..359 for non-negative
     * speeds.
     */
    public int scanAngle; //雷达扫描角度
    public Paint circlePaint, bitmapPaint, sweepPaint; //画笔
    public Shader sweepShader;//"扇叶"遮罩渲染
    public Bitmap bitmap; //中心bitmap
    public ScanningListener scanningListener; //扫描回调
    /**
     * Null until setColors runs; it is kept so that the shader rebuilt in onMeasure uses the
     * custom colour instead of falling back to the theme colour.
     */
    private Integer customScanColor; //自定义扫描色

    /**
     * 转动矩阵，目的是达到让"扇页"转动效果
     */
    public final Matrix rotateMatrix = new Matrix();

    /**
     * 规定半径波纹比例，依次是：
     * 自定义：中心bitmap直径宽
     * 1圈，2圈，3圈，4圈，5圈（雷达最大圈数范围）
     */
    public final float[] circleProportions = new float[]{
            1 / 13f, 2 / 13f, 3 / 13f, 4 / 13f, 5 / 13f, 6 / 13f};

    /**
     * When false, a tick that is already running does not repost, so the loop ends.
     */
    public boolean scanning = false; //是否持续扫描
    public int scanSpeed = 5; //扫描速度
    public int scanInterval = 80; //扫描间隔
    public final Rect bitmapRect = new Rect();//中心bitmap展示区域

    /**
     * 使"扇页"转动
     */
    public final Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            if (scanning) {//可以转圈，需要一直更新角度，不停的发送转交信息给矩阵，所有动画就动起来了
                // Each tick adds scanSpeed degrees. With the defaults of 5 degrees and 80 ms, a
                // full turn takes 72 ticks, about 5.76 seconds.
                scanAngle += scanSpeed;
                scanAngle = scanAngle % 360;
                // Resetting before postRotate makes the rotation absolute at scanAngle instead of
                // adding to the previous tick's rotation.
                rotateMatrix.reset();
                //绕"View中心"旋转，角度为"scanAngle"
                rotateMatrix.postRotate(scanAngle, (float) viewWidth / 2, (float) viewHeight / 2);
                invalidate();//重绘
                // Reposting the same runnable keeps a single chain alive, and removeCallbacks in
                // stopScan can drop the queued one.
                postDelayed(scanRunnable, scanInterval);//不停使用相同的Runnable发送新消息
                if (scanningListener != null){
                    // This is called after the next tick is already queued, with the angle that
                    // the coming frame draws.
                    scanningListener.onProgress(scanAngle); //扫描角度
                }
            }
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleA ) {
        super(context, attrs, defStyleA);
        initPaints();
    }

    /**
     * 绘制扫描区域的中心图标
     * 位置：中心显示
     * 宽高：circleProportions[0]成正比
     * @param canvas 需要绘制的画布
     */
    public final void drawCenterBitmap(Canvas canvas){
        // The square is centred in the view with a half-side of viewWidth * circleProportions[0].
        // For a 260 px view that is 20 px, giving a square from 110 to 150 on both axes. viewWidth
        // serves both axes because onMeasure makes the view square.
        bitmapRect.set(
                (int)(((float)viewWidth / 2) - viewWidth * circleProportions[0]),
                (int)(((float)viewHeight / 2) - viewWidth * circleProportions[0]),
                (int)(((float)viewWidth / 2) + viewWidth * circleProportions[0]),
                (int)(((float)viewHeight / 2) + viewWidth * circleProportions[0])
        );
        // A null source rect scales the whole bitmap into bitmapRect; bitmap must be non-null
        // here.
        canvas.drawBitmap(bitmap, null, bitmapRect, bitmapPaint);
    }

    /**
     * 绘制雷达扫描转圈显示区域
     * 圆心：图标中心位置不变
     * 绘制画笔：circlePaint
     * @param canvas 需要绘制的画布
     */
    public final void drawCircles(Canvas canvas){
        // The loop starts at index 1 because index 0 sizes the centre bitmap. A 260 px view gets
        // rings of radius 40, 60, 80, 100 and 120.
        for (int i = 1; i < circleProportions.length; i++) {
            canvas.drawCircle((float)viewWidth / 2, (float)viewHeight / 2, viewWidth * circleProportions[i], circlePaint);
        }
    }

    /**
     * 初始化画笔
     */
    public final void initPaints(){
        //外部大圈圈
        circlePaint = new Paint();
        circlePaint.setColor(getResources().getColor(AppResources.color.main_2));
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(1);
        circlePaint.setStyle(Paint.Style.STROKE);//空心线段
        //中间的图片
        bitmapPaint = new Paint();
        bitmapPaint.setColor(Color.WHITE);//White 画笔
        bitmapPaint.setAntiAlias(true);
        //扫描时候的渐变色
        sweepPaint = new Paint();
        sweepPaint.setStyle(Paint.Style.FILL_AND_STROKE);//空心+填充
    }

    /**
     * 绘制扫描时候的渐变色效果，同时在加上矩阵转动达到扫描效果
     * @param canvas 需要绘制的画布
     */
    public final void drawSweep(Canvas canvas){
        // save and restore keep the rotation from affecting anything drawn later. The disc uses
        // circleProportions[4], so for 260 px it reaches radius 100, the fourth of the five rings.
        canvas.save();//保存画布状态
        sweepPaint.setShader(sweepShader);//设置遮罩渐变色
        //canvas.setMatrix:重置并应用新矩阵
        canvas.concat(rotateMatrix);//将给定的矩阵换到该画布的矩阵变换中。
        //绘制园
        canvas.drawCircle((float)viewWidth / 2, (float)viewHeight / 2, viewWidth * circleProportions[4], sweepPaint);
        canvas.restore();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The already-recycled check avoids recycling twice.
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        bitmap = null;
        scanning = false;
        // Clearing the flag and then removing the queued runnable ends the loop whether or not a
        // tick is pending.
        removeCallbacks(scanRunnable);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        //画出最外面大圈背景
        //画出扇叶
        drawCircles(canvas);
        // Drawn after the rings so that the gradient disc covers them.
        drawSweep(canvas);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is consulted, so the view is always square.
        int size = measureSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Both values already equal size. The shader has to be rebuilt here because its centre
        // depends on the measured size.
        viewWidth = viewHeight = Math.min(viewWidth, viewHeight);
        //渐变绘制SweepGradient
        sweepShader = new SweepGradient(
                (float) viewWidth / 2,
                (float) viewHeight / 2,
                new int[]{
                        0, //起始角度透明
                        customScanColor != null ? customScanColor : getResources().getColor(AppResources.color.main) // 雷达颜色
                }, //终点角度颜色
                null);
    }

    /**
     * 根据模式计算自定义View宽度
     * @param measureSpec 这是父级容器传过来的值
     * @return 返回view的实际测量值
     */
    public final int measureSize(int measureSpec){
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY keeps the parent's size unchanged.
        if (mode == MeasureSpec.EXACTLY) {
            //指定了具体大小，过来的是一个大于0的width 或 height.
        } else {
            //可以设置默认大小
            size = (int) ScreenUtils.INSTANCE.dpToPx(300);
            // AT_MOST caps the default at the parent's limit. For example, a 300 dp default of 900
            // px at density 3 under a 720 px limit gives 720; UNSPECIFIED keeps 900.
            if (mode == MeasureSpec.AT_MOST) {
                //match_parent和wrap_content，wrap_content可以设置一个默认测量值。
                size = Math.min(size, MeasureSpec.getSize(measureSpec));
            }
        }
        return size;
    }

    /**
     * 设置颜色
     * @param paintLineColor 线条色
     * @param scanColor 扫描色
     */
    public void setColors(int paintLineColor, int scanColor){
        circlePaint.setColor(paintLineColor);
        customScanColor = scanColor;
        // This uses the current viewWidth and viewHeight, which are 0 before the first measure;
        // onMeasure later rebuilds the shader from customScanColor.
        sweepShader = new SweepGradient(
                (float) viewWidth / 2,
                (float) viewHeight / 2,
                new int[]{0, scanColor},
                null
        );
        invalidate();
    }
    /**
     * 开始扫描
     */
    public void startScan(){
        // The guard stops a second runnable chain from starting, which would advance the angle
        // twice per interval.
        if (!scanning) {
            scanning = true;
            post(scanRunnable);
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan(){
        scanning = false;
        removeCallbacks(scanRunnable);
    }

    public void setCircleProportion(float[] proportion){
        if (proportion == null || proportion.length <= 0) return;
        // Copies at most six values into the start of the array. Three values replace indices 0 to
        // 2, extra values are ignored, and null or empty input changes nothing.
        System.arraycopy(proportion, 0, circleProportions, 0, Math.min(proportion.length,circleProportions.length));
        invalidate();
    }

    /**
     * 设置扫描速度
     */
    public void setScanSpeed(int scanSpeed) {
        // Degrees added per tick; the new value is read from the next tick on.
        this.scanSpeed = scanSpeed;
    }

    /**
     * 设置扫描间隔
     */
    public void setScanInterval(int scanInterval) {
        // Milliseconds between ticks, read each time a tick reposts.
        this.scanInterval = scanInterval;
    }

    /**
     * 设置扫描监听
     */
    public void setScanningListener(ScanningListener scanningListener) {
        this.scanningListener = scanningListener;
    }

    public interface ScanningListener {
        /**
         * Receives scanAngle in degrees after each tick.
         */
        void onProgress(float progress);
    }

}
