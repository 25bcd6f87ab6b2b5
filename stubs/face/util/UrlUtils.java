// Stand-in for the face/OCR SDK's text helper.
package util;

import android.text.TextUtils;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isUrl(String s) {
        return s != null && (s.startsWith("http://") || s.startsWith("https://"));
    }
}
