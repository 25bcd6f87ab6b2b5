// Stand-in for the face/OCR SDK's drawable helper.
package viewutil;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableUtil {
    private DrawableUtil() {
    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
