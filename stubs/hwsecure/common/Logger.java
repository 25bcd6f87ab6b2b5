// Stand-in for the log helper of the security kit that app/hash/ShaHelper was copied from.
package common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
