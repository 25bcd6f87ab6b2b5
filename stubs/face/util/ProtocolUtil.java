// Stand-in for the face/OCR SDK's payload helpers. Nothing is encrypted: encrypt hands its text back; encode is plain Base64.
package util;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Base64;

import com.veldavan.face.config.ProtocolContent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class ProtocolUtil {
    private ProtocolUtil() {
    }

    /** Crops to a rectangle given as fractions of the bitmap's size. */
    public static Bitmap cropBitmap(Bitmap bitmap, RectF rect) {
        if (bitmap == null || rect == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int left = Math.max(0, (int) (rect.left * w));
        int top = Math.max(0, (int) (rect.top * h));
        int right = Math.min(w, (int) (rect.right * w));
        int bottom = Math.min(h, (int) (rect.bottom * h));
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encrypt(String text) {
        return text;
    }

    /** prefix + name + "." + extension. */
    public static String buildObjectKey(String prefix, String name, String extension) {
        return (prefix == null ? "" : prefix) + name + "." + extension;
    }

    public static byte[] readFileBytes(String path) {
        try {
            return path == null ? null : Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static String toLogString(ProtocolContent content) {
        return content == null ? "null" : content.type + "/" + content.getCurrentProtocolName();
    }
}
