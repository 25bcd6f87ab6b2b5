// Stand-in for the face/OCR SDK's event log: events go to logcat.
package com.veldavan.face.log;

import android.util.Log;

import java.util.Arrays;

public class RecordService {
    private static final String TAG = "DTFRecord";
    private static final RecordService INSTANCE = new RecordService();
    public static boolean NEED_FILE_LOG;

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    /** Logs an event at a level with key/value pairs. */
    public void recordEvent(int level, String event, String... keyValues) {
        Log.println(level >= 4 ? Log.WARN : Log.INFO, TAG, event + " " + Arrays.toString(keyValues));
    }

    /** Prepares the log (file logging when NEED_FILE_LOG). */
    public void initLogEnv() {
    }

    /** Writes out buffered events (sync: wait for it). */
    public void flush(boolean sync) {
    }

    public void recordException(Throwable t) {
        Log.w(TAG, "exception", t);
    }
}
