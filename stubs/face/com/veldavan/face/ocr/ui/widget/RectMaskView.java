// Stand-in for the face/OCR SDK's camera mask: a dimmed view with a clear rounded rectangle (the card frame).
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RectMaskView extends View {
    private int rectTop;
    private int rectLeft;
    private int rectWidth;
    private int rectHeight;
    private int rectRoundCx;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(new RectF(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight),
                rectRoundCx, rectRoundCx, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    public int getRectTop() {
        return rectTop;
    }

    public void setRectTop(int rectTop) {
        this.rectTop = rectTop;
    }

    public int getRectLeft() {
        return rectLeft;
    }

    public void setRectLeft(int rectLeft) {
        this.rectLeft = rectLeft;
    }

    public int getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
    }

    public int getRectHeigth() {
        return rectHeight;
    }

    public void setRectHeight(int rectHeight) {
        this.rectHeight = rectHeight;
    }

    public void setRectRoundCx(int rectRoundCx) {
        this.rectRoundCx = rectRoundCx;
    }
}
