/*
 * Gives a button a rounded, stroked rectangle background whose fill colour follows the selected,
 * pressed and disabled states. All values are read from XML attributes in the constructor, and the
 * background is optionally wrapped in a ripple. When a left or right compound drawable is present,
 * onDraw shifts the canvas so that icon and text are centred as a group. updateStrokeAndColor
 * restyles that background afterwards.
 */
package com.brarebex.driftbottle.custom.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.brarebex.driftbottle.AppResources;

import app.utils.DrawableUtils;

/**
 * <pre>
 *     desc   : 按钮
 * </pre>
 */
public class BackgroundButton extends AppCompatButton {
    /**
     * Read from bg_center_drawable; it stays true when the view is built without attributes.
     */
    public boolean centerDrawable = true;

    public BackgroundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes nothing below runs and the style's own background stays.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    AppResources.styleable.BackgroundButton
            );
            float radius = typedArray.getDimension(AppResources.styleable.BackgroundButton_bg_radius, 0);

            float topLeftRadius = typedArray.getDimension(AppResources.styleable.BackgroundButton_bg_top_left_radius, 0);
            float topRightRadius = typedArray.getDimension(AppResources.styleable.BackgroundButton_bg_top_right_radius, 0);
            float bottomRightRadius = typedArray.getDimension(AppResources.styleable.BackgroundButton_bg_bottom_right_radius, 0);
            float bottomLeftRadius = typedArray.getDimension(AppResources.styleable.BackgroundButton_bg_bottom_left_radius, 0);

            float strokeWidth = typedArray.getDimension(AppResources.styleable.BackgroundButton_bg_stroke_width, 0);
            centerDrawable = typedArray.getBoolean(AppResources.styleable.BackgroundButton_bg_center_drawable, true);
            int strokeColor = typedArray.getColor(AppResources.styleable.BackgroundButton_bg_stroke_color, 0);
            int defaultColor = typedArray.getColor(AppResources.styleable.BackgroundButton_bg_default_color, context.getResources().getColor(AppResources.color.main));
            int pressedColor = typedArray.getColor(AppResources.styleable.BackgroundButton_bg_pressed_color, context.getResources().getColor(AppResources.color.main_2));
            int selectedColor = typedArray.getColor(AppResources.styleable.BackgroundButton_bg_selected_color, context.getResources().getColor(AppResources.color.main));
            int disableColor = typedArray.getColor(AppResources.styleable.BackgroundButton_bg_disable_color, context.getResources().getColor(AppResources.color.nm_line));
            int rippleColor = typedArray.getColor(AppResources.styleable.BackgroundButton_bg_ripple_color, context.getResources().getColor(AppResources.color.nm_line));
            typedArray.recycle();

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // A uniform bg_radius wins. Per-corner radii are used only when it is 0 and at least
            // one corner is non-zero.
            if (radius != 0) {
                gradientDrawable.setCornerRadius(radius);
            } else if (topLeftRadius != 0 ||
                       topRightRadius != 0 ||
                       bottomRightRadius != 0 ||
                       bottomLeftRadius != 0) {
                // Each corner takes an x and a y radius, in the order top-left, top-right,
                // bottom-right, bottom-left.
                gradientDrawable.setCornerRadii(new float[]{
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius
                });
            }
            // The width is truncated to whole pixels, and a width of 0 draws no stroke.
            gradientDrawable.setStroke((int) strokeWidth, strokeColor);
            // One colour state list carries all four fill colours, so the single drawable changes
            // colour with the view state.
            gradientDrawable.setColor(
                    DrawableUtils.INSTANCE.createColorStateList(selectedColor, pressedColor, disableColor, defaultColor)
            );
            // A ripple is used only when the pressed colour equals the ripple colour resource;
            // otherwise the state list alone shows presses.
            if (pressedColor == context.getResources().getColor(AppResources.color.ripple)) {
                // A single empty state set matches every state, so the ripple always uses
                // rippleColor.
                int[][] stateList = new int[][]{new int[]{}};
                int[] colors = new int[]{rippleColor};
                RippleDrawable rippleDrawable = new RippleDrawable(
                        new ColorStateList(stateList, colors), //波纹颜色
                        gradientDrawable, //波纹背景
                        null  //波纹遮罩
                );
                setBackground(rippleDrawable);
            } else {
                setBackground(gradientDrawable);
            }
            // Removes any state list animator supplied by the button style, so pressing does not
            // animate elevation.
            setStateListAnimator(null);
        }
    }

    public final Canvas centerTextWithDrawable(Canvas canvas) {
        if (centerDrawable) {
            // The left drawable takes precedence; the right one is used only when there is no left
            // one.
            Drawable icon = getCompoundDrawables()[0]; //左侧drawable
            if (icon == null) icon = getCompoundDrawables()[2]; //右侧drawable
            if (icon != null) {
                float textWidth = getPaint().measureText(getText().toString());
                //计算得到图标，文字，以及padding的总长度
                float total = icon.getIntrinsicWidth() + textWidth + getCompoundDrawablePadding();
                // START gravity puts the group at the left edge, and the translate then shifts it
                // to the middle. For example, width 300, icon 24, text 100 and padding 8 give a
                // total of 132 and a shift of 84 px.
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                //将画布向右移动这么多距离，这样就相当于居中绘制
                canvas.translate((getWidth() - total) / 2, 0);
            }
        }
        // Returns the same canvas so that onDraw can hand it straight to super.
        return canvas;
    }

    public void updateStrokeAndColor(int width, ColorStateList strokeColors, ColorStateList backgroundColors){
        Drawable bg = getBackground();
        // Has no effect when the background is the RippleDrawable or any other type that is not a
        // GradientDrawable.
        if (bg instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable)bg;
            gradientDrawable.setStroke(width, strokeColors);
            gradientDrawable.setColor(backgroundColors);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The translation is applied before the button draws its drawable and text.
        super.onDraw(centerTextWithDrawable(canvas));
    }
}
