// Stand-in for the face/OCR SDK's texts: the caller's custom text for a key, else the string resource (id <= 0: "").
package faceutil;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import customui.ImageResources;

public final class ResourceUtil {
    private static final Map<String, String> CUSTOM = new HashMap<>();

    private ResourceUtil() {
    }

    /** Takes the custom texts (string values) from the caller's UI customisation. */
    public static void loadCustomStrings(Context context) {
        CUSTOM.clear();
        JSONObject config = ImageResources.uiCustomConfig;
        if (config != null) {
            for (Map.Entry<String, Object> e : config.entrySet()) {
                if (e.getValue() instanceof String) {
                    CUSTOM.put(e.getKey(), (String) e.getValue());
                }
            }
        }
    }

    public static String getString(Context context, int resId, String key) {
        String custom = key == null ? null : CUSTOM.get(key);
        if (!TextUtils.isEmpty(custom)) {
            return custom;
        }
        return resId > 0 && context != null ? context.getString(resId) : "";
    }

    public static String getString(Context context, String key, int resId) {
        return getString(context, resId, key);
    }

    public static String getLocalString(Context context, int resId, String key) {
        return getString(context, resId, key);
    }

    public static String getCustomString(Context context, String key, int resId) {
        return getString(context, resId, key);
    }

    public static String getDialogString(Context context, int resId, String key) {
        return getString(context, resId, key);
    }

    public static String getWishString(Context context, int resId, String key) {
        return getString(context, resId, key);
    }

    /** The UI language, e.g. "zh". */
    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }
}
