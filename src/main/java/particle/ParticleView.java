/*
 * Custom View that paints an optional background bitmap and a set of translucent circles that
 * drift on their own. The constructor reads the styled attributes and starts a one-second,
 * endlessly restarting animator whose only job is to call invalidate on each update, so draw runs
 * every frame. draw lazily builds the bounds, the ParticleConfig and the Particle array from the
 * first size it sees, then reads each particle's current position. Detaching from the window stops
 * every animator and drops the particles so that the next draw rebuilds them, while bounds and
 * config are kept.
 */
package particle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarebex.driftbottle.R;

import java.util.Random;

import app.utils.ScreenUtils;

/**
 * 粒子视图
 */
public class ParticleView extends View {

    /**
     * 默认颗粒数量
     */
    public static final int DEFAULT_COUNT = 5;

    /**
     * 默认最小颗粒尺寸
     */
    public static final int DEFAULT_MIN_SIZE = 10;

    /**
     * 默认最大颗粒尺寸
     */
    public static final int DEFAULT_MAX_SIZE = 30;

    /**
     * 粒子默认透明度上限
     */
    public static final int DEFAULT_ALPHA_LIMIT = 80;

    /**
     * 粒子默认透明度下限
     */
    public static final int DEFAULT_ALPHA = 60;

    /**
     * 粒子数量
     */
    public int particleCount;

    /**
     * 粒子透明度
     */
    public int particleAlpha;

    /**
     * 粒子最小半径
     */
    public int minSize;

    /**
     * 粒子最大半径
     */
    public int maxSize;

    /**
     * 粒子颜色
     */
    public int color;

    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 自定义背景图片
     */
    public BitmapDrawable backgroundDrawable;

    /**
     * 背景位图
     */
    public Bitmap backgroundBitmap;

    /**
     * 视图边界限制
     */
    public Rect bounds;

    /**
     * 粒子配置信息
     */
    public ParticleConfig config;

    /**
     * 所有的粒子集合
     */
    public Particle[] particles;

    /**
     * 动画
     */
    public ValueAnimator animator;

    /**
     * 视图宽度
     */
    public int viewWidth;

    /**
     * 视图高度
     */
    public int viewHeight;

    public ParticleView(Context context) {
        this(context, null);
    }

    public ParticleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Random random = new Random();

        // 解析自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParticleView);
        particleCount = ta.getInt(R.styleable.ParticleView_pv_count, DEFAULT_COUNT);
        // Without pv_alpha, the alpha is a random value from 60 to 79, since nextInt(20) gives 0
        // to 19. It is later applied through Paint.setAlpha on the 0 to 255 scale.
        particleAlpha = ta.getInt(R.styleable.ParticleView_pv_alpha,
                random.nextInt(DEFAULT_ALPHA_LIMIT - DEFAULT_ALPHA) + DEFAULT_ALPHA);
        minSize = ta.getInt(R.styleable.ParticleView_pv_min_size, (int) ScreenUtils.INSTANCE.dpToPx(DEFAULT_MIN_SIZE));
        maxSize = ta.getInt(R.styleable.ParticleView_pv_max_size, (int) ScreenUtils.INSTANCE.dpToPx(DEFAULT_MAX_SIZE));
        color = ta.getColor(R.styleable.ParticleView_pv_color, 0xFFFFFFFF);
        // The pv_background drawable must be a BitmapDrawable, or the cast throws
        // ClassCastException. When the attribute is absent, getDrawable returns null and no
        // background is drawn.
        backgroundDrawable = (BitmapDrawable) ta.getDrawable(R.styleable.ParticleView_pv_background);
        ta.recycle();

        // 初始化
        initPaintAndAnimator();

    }

    /**
     * 初始化画笔和刷新动画
     */
    public final void initPaintAndAnimator() {
        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(color);
        if (backgroundDrawable != null) {
            backgroundBitmap = backgroundDrawable.getBitmap();
        }

        // onAnimationUpdate ignores the animated values, so the animator only acts as a frame
        // ticker that redraws the view.
        animator = ValueAnimator.ofInt(0, 60);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.addUpdateListener(this::onAnimationUpdate);
        animator.start();
    }

    /**
     * 初始化粒子配置参数
     */
    public final void initConfig() {
        // Runs only once, so later size changes do not reach config and particles keep the first
        // measured width and height.
        if (config == null) {
            config = new ParticleConfig();
            config.setWidth(viewWidth);
            config.setHeight(viewHeight);
            config.setMaxRadius(maxSize);
            config.setMinRadius(minSize);
        }
    }

    /**
     * 初始化所有的粒子
     */
    public final void initParticles() {
        if (particles == null) {
            particles = new Particle[particleCount];
            for (int i = 0; i < particles.length; i++) {
                particles[i] = new Particle(getResources(), config);
            }
        }
    }

    /**
     * 绘制背景和所有粒子
     *
     * @param canvas View drawing
     */
    @Override
    public void draw(Canvas canvas) {
        // Size is read on every draw, but initBounds, initConfig and initParticles use it only
        // while their fields are null. initConfig must run before initParticles because each
        // Particle reads config in its constructor.
        viewWidth = getWidth();
        viewHeight = getHeight();

        initBounds();
        initConfig();
        initParticles();

        // The background bitmap is drawn at full opacity, and the particle alpha is applied only
        // to the circles that follow.
        paint.setAlpha(255);

        // 绘制背景
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, bounds, paint);
        }

        // 绘制粒子
        paint.setAlpha(particleAlpha);
        for (Particle particle : particles) {
            canvas.drawCircle(particle.getX(), particle.getY(), particle.getRadius(), paint);
        }

        // super.draw runs last, so anything View.draw paints, such as a standard background set on
        // the view, lands on top of the particles.
        super.draw(canvas);
    }

    /**
     * 初始化绘制边界
     */
    public final void initBounds() {
        if (bounds == null) {
            bounds = new Rect(0, 0, viewWidth, viewHeight);
        }
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    /**
     * 当视图从窗口分离时调用.
     * 清空动画资源
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animator != null) {
            // Listeners are removed first so that no further update reaches onAnimationUpdate.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }

        // 停止粒子动画，下次绘制时重新创建粒子
        if (particles != null) {
            for (Particle particle : particles) {
                particle.animatorX.cancel();
                particle.animatorY.cancel();
            }
            particles = null;
        }
    }
}
