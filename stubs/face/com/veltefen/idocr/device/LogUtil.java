// Stand-in for the eID SDK's logger.
package com.veltefen.idocr.device;

import android.util.Log;

public final class LogUtil {
    public static final String TAG = "EIDReadCard";

    private LogUtil() {
    }

    public static void log(String msg, String tag) {
        Log.d(tag, msg);
    }

    public static void logException(Exception e) {
        Log.e(TAG, "exception", e);
    }
}
