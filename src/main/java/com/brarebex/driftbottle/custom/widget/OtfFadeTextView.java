/*
 * Loads an .otf font from the app assets and applies it to a FadeTextView, but only when the view
 * is built with attributes. The one-argument constructor keeps the default typeface.
 */
package com.brarebex.driftbottle.custom.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import effects.FadeTextView;

public class OtfFadeTextView extends FadeTextView {

    public OtfFadeTextView(Context context) {
        super(context);
    }

    public OtfFadeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupTypeface(context);
    }

    public final void setupTypeface(Context context){
        // Typeface.createFromAsset throws a RuntimeException if the asset is absent.
        Typeface typeFaceTextBook = Typeface.createFromAsset(context.getAssets(),"云书法手书惠中行书简.otf");
        setTypeface(typeFaceTextBook);
    }
}
