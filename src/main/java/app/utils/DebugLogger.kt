package app.utils

import android.util.Log

/**
 * The app's logger: every line goes to logcat under the given tag.
 */
object DebugLogger {

    private const val TAG = "DebugLogger"

    @JvmStatic
    fun logDebug(tag: String?, msg: String?) {
        // A null tag falls back to TAG, and a null message logs the word null.
        Log.d(tag ?: TAG, msg ?: "null")
    }

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) {
        Log.i(tag ?: TAG, msg ?: "null")
    }

    @JvmStatic
    fun logError(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg ?: "null")
    }

    @JvmStatic
    fun print(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }
}
