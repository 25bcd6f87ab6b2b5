// Stand-in for the eID SDK's serial-number reader: the hardware serial, or null when it can't be read.
package com.veltefen.idocr.device;

import android.annotation.SuppressLint;
import android.os.Build;

public final class SerialReader {
    private SerialReader() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial() {
        try {
            return Build.getSerial();
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static String getSerialAlt() {
        return Build.SERIAL;
    }
}
