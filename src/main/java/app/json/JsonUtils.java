/*
 * Null-tolerant helpers for org.json objects. merge does the key copying, and copyOf and mergeAll
 * both route through it.
 */
package app.json;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.wp;
import com.ss.android.socialbase.downloader.i.z_2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static long optLong(JSONObject json, String key) {
        if (json == null) {
            return 0L;
        }
        String value = json.optString(key);
        // Reading the value as text means 42 and "42" both give 42, while "4.2" or other
        // non-numeric text falls back to 0.
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static String firstNotEmpty(String... strings) {
        for (String string : strings) {
            // Example: (null, "a") returns "a"; when no argument qualifies, a zero-length string
            // comes back.
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }
        return "";
    }

    public static @NonNull
    JSONObject copyOf(JSONObject json) {
        return merge(json, new JSONObject());
    }

    public static JSONObject merge(JSONObject from, JSONObject to) {
        if (from != null && to != null) {
            try {
                Iterator<String> iterator = from.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Values are put as the same instances, so nested objects stay shared with the
                    // source, and keys already in to are overwritten.
                    to.put(key, from.get(key));
                }
            } catch (JSONException e) {
                wp.z(e);
            }
        }
        return to;
    }

    public static @NonNull
    JSONObject mergeAll(JSONObject... jsonObjects) {
        JSONObject jsonObject = new JSONObject();
        if (jsonObjects == null || jsonObjects.length == 0) {
            return jsonObject;
        }
        for (JSONObject json : jsonObjects) {
            if (json != null) {
                // Later objects win: {a:1} followed by {a:2,b:3} gives {a:2,b:3}. Null entries are
                // skipped.
                merge(json, jsonObject);
            }
        }
        return jsonObject;
    }

    public static boolean isApkPatchMime(z_2 downloader, String mimeType) {
        // True only for a non-null downloader whose z call on this key returns 1, and even then
        // only for that exact patch MIME string.
        boolean enableApkPatchMime = downloader != null && downloader.z("apk_update_handler_enable", 1) == 1;
        return enableApkPatchMime && "application/ttpatch".equals(mimeType);
    }
}
