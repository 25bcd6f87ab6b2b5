/*
 * Models one circle that drifts around a random base point inside the size given by a shared
 * ParticleConfig. The constructor picks the base point and the radius, then starts two endlessly
 * reversing ValueAnimators whose updates write offsetX and offsetY. getX and getY add those
 * offsets to the base, so a drawer that reads them on every frame sees the circle move.
 */
package particle;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.Random;

/**
 * 代表一个粒子
 */
public class Particle {

    /**
     * X坐标偏移
     */
    public int offsetX;

    /**
     * Y坐标偏移
     */
    public int offsetY;

    /**
     * 粒子位图
     */
    public Bitmap bitmap;

    /**
     * 配置参数
     */
    public ParticleConfig config;

    /**
     * 基础X坐标
     */
    public int baseX;

    /**
     * 基础Y坐标
     */
    public int baseY;

    /**
     * 半径
     */
    public int radius;

    /**
     * X、Y轴上的位移动画
     */
    public ValueAnimator animatorX;
    public ValueAnimator animatorY;

    public Particle(Resources res, ParticleConfig config) {
        this.config = config;
        // randomInRange(0, width) yields 0 to width - 1, because nextInt(width) is already below
        // width + 1 and the modulo leaves it unchanged.
        baseX = randomInRange(0, config.getWidth());
        baseY = randomInRange(0, config.getHeight());
        radius = randomInRange(config.getMinRadius(), config.getMaxRadius());

        startAnimationX();
        startAnimationY();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getRadius() {
        return radius;
    }

    public int getX() {
        return baseX + offsetX;
    }

    public int getY() {
        return baseY + offsetY;
    }

    /**
     * 开始X轴上的位移动画
     */
    public final void startAnimationX() {
        animatorX = ValueAnimator.ofInt(config.getMinRangeX(), config.getMaxRangeX());
        // The speed values are used as the cycle length in milliseconds, so the defaults of 4000
        // to 10000 mean larger values move more slowly. REVERSE with INFINITE swings the offset
        // back and forth forever.
        animatorX.setDuration(randomInRange(config.getMinSpeedX(), config.getMaxSpeedX()));
        animatorX.setRepeatMode(ValueAnimator.REVERSE);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.addUpdateListener(this::updateOffsetX);
        animatorX.start();
    }

    /**
     * 开始Y轴上的位移动画
     */
    public final void startAnimationY() {
        animatorY = ValueAnimator.ofInt(config.getMinRangeY(), config.getMaxRangeY());
        animatorY.setDuration(randomInRange(config.getMinSpeedY(), config.getMaxSpeedY()));
        animatorY.setRepeatMode(ValueAnimator.REVERSE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.addUpdateListener(this::updateOffsetY);
        animatorY.start();
    }

    /**
     * 更新X轴方向的偏移值
     */
    public final void updateOffsetX(ValueAnimator animator) {
        offsetX = (Integer) animator.getAnimatedValue();
    }

    /**
     * 更新Y轴方向上的偏移值
     */
    public final void updateOffsetY(ValueAnimator animator) {
        offsetY = (Integer) animator.getAnimatedValue();
    }

    /**
     * 生成位于最大值和最小值之间的随机数
     */
    public final int randomInRange(int min, int max) {
        // Stays within [min, max] when max is positive. With min 10 and max 30, nextInt(30) gives
        // 0 to 29, modulo 21 gives 0 to 20, and adding 10 gives 10 to 30. A max of zero or less
        // makes nextInt throw IllegalArgumentException.
        return new Random().nextInt(max) % (max - min + 1) + min;
    }
}
