// Stand-in for the face/OCR SDK's UI-customisation images and dialog colours. Base64 images pass through undecoded: only a file path loads.
package customui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

import faceutil.ToygerInitializer;

public final class ImageResources {
    /** The caller's UI customisation (JSON), or null. */
    public static JSONObject uiCustomConfig;

    private ImageResources() {
    }

    public static Bitmap loadBitmap(String base64, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    public static Drawable loadDrawable(String base64, String path) {
        Bitmap bitmap = loadBitmap(base64, path);
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }

    /** Applies the configured colours (0 = keep) to an alert overlay. */
    public static void applyConfig(CommAlertOverlay overlay, DialogConfig config) {
        if (overlay == null || config == null) {
            return;
        }
        if (config.titleColor != 0) {
            overlay.titleView.setTextColor(config.titleColor);
        }
        if (config.messageColor != 0) {
            overlay.messageView.setTextColor(config.messageColor);
        }
        if (config.confirmColor != 0) {
            overlay.confirmView.setTextColor(config.confirmColor);
        }
        if (config.cancelColor != 0) {
            overlay.cancelView.setTextColor(config.cancelColor);
        }
    }

    /** Colours of an alert; 0 keeps the overlay's own. */
    public static class DialogConfig {
        public int titleColor;
        public int messageColor;
        public int confirmColor;
        public int cancelColor;

        public static DialogConfig of(Context context, String title, String message, String confirm, String cancel) {
            DialogConfig config = new DialogConfig();
            config.titleColor = ToygerInitializer.parseColor(context, title, 0);
            config.messageColor = ToygerInitializer.parseColor(context, message, 0);
            config.confirmColor = ToygerInitializer.parseColor(context, confirm, 0);
            config.cancelColor = ToygerInitializer.parseColor(context, cancel, 0);
            return config;
        }
    }
}
