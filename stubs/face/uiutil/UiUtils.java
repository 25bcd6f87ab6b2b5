// Stand-in for the face/OCR SDK's screen helper (status bar, screen sizes).
package uiutil;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

public final class UiUtils {
    private UiUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Screen size in dp from the configuration (the current one when null). */
    public static Point getScreenSize(Configuration configuration) {
        Configuration c = configuration != null ? configuration : Resources.getSystem().getConfiguration();
        return new Point(c.screenWidthDp, c.screenHeightDp);
    }

    /** Full screen size in pixels. */
    public static Point getRealScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** Shows the views when flag is true, else removes them from the layout. */
    public static void setVisibilityByFlag(boolean flag, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
        }
    }
}
