/*
 * Gives an emoji-capable text view the same rounded, stroked, state-coloured background as the
 * button. Every attribute is kept in fields so that the background can be rebuilt after a colour
 * changes. The constructor reads the attributes and calls updateBackground, and setDefaultColor
 * and setPressColor each change one field and rebuild.
 */
package com.brarebex.driftbottle.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.vanniktech.emoji.EmojiTextView;
import com.brarebex.driftbottle.AppResources;

import app.utils.DrawableUtils;

public class BackgroundTextView extends EmojiTextView {

    /**
     * These stay 0 when the view is built without attributes, giving square corners and no stroke.
     */
    public float radius, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    public int strokeColor, defaultColor, pressColor, selectedColor, disableColor;
    public float strokeWidth;

    public BackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes no background is built until a setter runs, and the other colours are
        // then 0, which is fully transparent.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    AppResources.styleable.BackgroundTextView
            );
            radius = typedArray.getDimension(AppResources.styleable.BackgroundTextView_bg_radius, 0);
            topLeftRadius = typedArray.getDimension(AppResources.styleable.BackgroundTextView_bg_top_left_radius, 0);
            topRightRadius = typedArray.getDimension(AppResources.styleable.BackgroundTextView_bg_top_right_radius, 0);
            bottomRightRadius = typedArray.getDimension(AppResources.styleable.BackgroundTextView_bg_bottom_right_radius, 0);
            bottomLeftRadius = typedArray.getDimension(AppResources.styleable.BackgroundTextView_bg_bottom_left_radius, 0);

            strokeColor = typedArray.getColor(AppResources.styleable.BackgroundTextView_bg_stroke_color, 0);
            strokeWidth = typedArray.getDimension(AppResources.styleable.BackgroundTextView_bg_stroke_width, 0);

            defaultColor = typedArray.getColor(AppResources.styleable.BackgroundTextView_bg_default_color, context.getResources().getColor(AppResources.color.main));
            pressColor = typedArray.getColor(AppResources.styleable.BackgroundTextView_bg_pressed_color, context.getResources().getColor(AppResources.color.main_2));
            selectedColor = typedArray.getColor(AppResources.styleable.BackgroundTextView_bg_selected_color, context.getResources().getColor(AppResources.color.main));
            disableColor = typedArray.getColor(AppResources.styleable.BackgroundTextView_bg_disable_color, context.getResources().getColor(AppResources.color.gray));
            typedArray.recycle();
            updateBackground();
        }
    }

    /**
     * Builds a new GradientDrawable on every call and replaces whatever background the view had.
     */
    public final void updateBackground(){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // A uniform radius wins; per-corner radii apply only when it is 0 and some corner is
        // non-zero.
        if (radius != 0) {
            gradientDrawable.setCornerRadius(radius);
        } else if (topLeftRadius !=0 || topRightRadius != 0 || bottomRightRadius != 0 || bottomLeftRadius != 0) {
            // 每个角需要 x、y 两个半径值
            gradientDrawable.setCornerRadii(new float[]{
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
            });
        }
        // The width is truncated to whole pixels, and a width of 0 draws no stroke.
        gradientDrawable.setStroke((int) strokeWidth, strokeColor);
        // The fill colours are passed in the order selected, pressed, disabled, default.
        gradientDrawable.setColor(
                DrawableUtils.INSTANCE.createColorStateList(selectedColor, pressColor, disableColor, defaultColor)
        );
        setBackground(gradientDrawable);
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        // The current drawable was built from the old value, so it must be rebuilt for the new
        // colour to show.
        updateBackground();
    }

    public void setPressColor(int pressColor) {
        this.pressColor = pressColor;
        updateBackground();
    }
}
