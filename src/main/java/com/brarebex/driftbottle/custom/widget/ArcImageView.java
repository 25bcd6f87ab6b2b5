/*
 * Clips the image to a shape with a straight top and sides and a convex curved bottom edge before
 * the image draws.
 */
package com.brarebex.driftbottle.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * <pre>
 *     desc   : 弧形图
 * </pre>
 */
public class ArcImageView extends AppCompatImageView {
    public final Path arcPath = new Path();

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int arcHeight = getWidth() / 4;
        arcPath.reset();
        arcPath.moveTo(0, 0);
        arcPath.lineTo(0, getHeight() - (float) arcHeight / 4);
        // arcHeight is a quarter of the width. For width 400, the sides stop 25 px above the
        // bottom and the control point sits 25 px below it, so the curve's midpoint lands exactly
        // on the bottom edge.
        arcPath.quadTo(
                getWidth() / 2F,
                getHeight() + (float) arcHeight / 4,
                getWidth(),
                getHeight() - (float) arcHeight / 4
        );
        arcPath.lineTo(getWidth(), 0);
        arcPath.close();
        //显示路径内的图片
        canvas.clipPath(arcPath);
        super.onDraw(canvas);
    }
}
