// Stand-in for the face/OCR SDK's view helper (visibility, icons, screen size).
package uiutil;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setVisibility(int visibility, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }

    /** An ImageView gets the drawable as its image, any other view as its background; null is skipped. */
    public static void setIconDrawable(View view, Drawable drawable) {
        if (view == null || drawable == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /** As setIconDrawable(view, drawable), falling back to the resource when the drawable is null. */
    public static void setIconDrawable(View view, Drawable drawable, int defaultResId) {
        if (view == null) {
            return;
        }
        if (drawable != null) {
            setIconDrawable(view, drawable);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(defaultResId);
        } else {
            view.setBackgroundResource(defaultResId);
        }
    }

    /** Screen size in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
