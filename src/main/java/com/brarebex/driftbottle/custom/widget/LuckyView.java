/*
 * Stacks a wheel view and a centred pointer image in a relative layout, and forwards rotation and
 * stop-listener calls to the wheel. Measuring makes the view square, using the width for both
 * sides. On the first measure pass it registers a one-shot layout listener that resizes the
 * pointer to 17% of that width, keeping the pointer's aspect ratio.
 */
package com.brarebex.driftbottle.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarebex.driftbottle.AppResources;

public class LuckyView extends RelativeLayout {

    public LuckyView(Context context) {
        super(context);
        initViews(context,null);
    }

    public LuckyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }

    public LuckyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs);
    }

    public LuckyPanView wheel;
    public ImageView pointer;
    /**
     * The wheel is added before the pointer so the pointer draws on top. The wheel receives the
     * same attributes, which are null when the one-argument constructor is used.
     */
    public final void initViews(Context context,AttributeSet p)
    {
        wheel  = new LuckyPanView(context, p);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        wheel.setLayoutParams(lp);
        addView(wheel);

        pointer = new ImageView(context);
        pointer.setImageResource(AppResources.mipmap.bt_zhizhen);
        LayoutParams lps = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.addRule(RelativeLayout.CENTER_IN_PARENT);
        pointer.setLayoutParams(lps);

        addView(pointer);

    }

    public void startRotate(float angle,boolean add)
    {
        if(wheel!=null)
        wheel.startRotate(angle,add);
    }

    /**
     * Ensures the pointer-resizing listener is registered only on the first measure pass, since
     * onMeasure can run many times.
     */
    public boolean once =true;
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 gives the spec's size for AT_MOST and EXACTLY, and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0,widthMeasureSpec),getDefaultSize(0,heightMeasureSpec));
        final int width = getMeasuredWidth();
        // Both dimensions passed to super use this width, so a view 600 px wide lays out as 600 by
        // 600.
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if(once)
        {
            once = false;
            pointer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The listener removes itself before changing the layout params, because
                    // setLayoutParams triggers another layout that would otherwise resize the
                    // pointer again.
                    pointer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    float f = getPointer(LuckyView.this).getMeasuredWidth();
                    float f1 = getPointer(LuckyView.this).getMeasuredHeight();

                    // Pointer takes 17% of the view width, keeping its aspect ratio
                    android.view.ViewGroup.LayoutParams layoutParams = getPointer(LuckyView.this).getLayoutParams();
                    // The captured width comes from the first measure pass. For example, with a
                    // width of 600 and a pointer measured at 80 by 120, the new size is 102 by
                    // 153.
                    layoutParams.width = (int) ((float) width*0.17);
                    layoutParams.height = (int) ((float) width*0.17*f1/f);

                    pointer.setLayoutParams(layoutParams);

                }
            });
        }

        super.onMeasure(w, w);
    }

    public static ImageView getPointer(LuckyView luckyView){
        return luckyView.pointer;
    }

    public void setOnLuckyGameListener(OnLuckyGameListener onLuckyGameListener) {
        if(wheel!=null)
        wheel.setOnLuckyGameListener(onLuckyGameListener);
    }

    public interface OnLuckyGameListener {
        void luckyGameStop();
    }
}
