// Stand-in for the eID SDK's MEID reader: the phone's MEID, or null when it can't be read.
package com.veltefen.idocr.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public final class MeidReader {
    private MeidReader() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String read() {
        try {
            TelephonyManager tm = ParamsManager.context == null ? null
                    : (TelephonyManager) ParamsManager.context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getMeid();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
