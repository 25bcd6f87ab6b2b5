// Stand-in for the Umeng common SDK (com.umeng.commonsdk.utils.UMUtils): a device id made once on this device and kept.
package com.umeng.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMUtils {
    private static final String PREFS = "umeng_standin";
    private static final String KEY_UMID = "umid";

    public static synchronized String getUMId(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String umid = prefs.getString(KEY_UMID, null);
        if (umid == null) {
            umid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_UMID, umid).apply();
        }
        return umid;
    }
}
