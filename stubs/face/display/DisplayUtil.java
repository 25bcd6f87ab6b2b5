// Stand-in for the face/OCR SDK's display helper.
package display;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Solid background with the four corner radii (top-left, top-right, bottom-right, bottom-left). */
    public static void setRoundBackground(View view, int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        view.setBackground(drawable);
    }
}
