// Stand-in for the face/OCR SDK's device suitability check.
package faceutil;

import android.content.Context;

import java.util.Locale;

public final class SuitableChecker {
    private SuitableChecker() {
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Whether this device is on the SDK's exclusion list: none here. */
    public static boolean isExcluded(Context context) {
        return false;
    }
}
