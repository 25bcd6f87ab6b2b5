// Stand-in for the face/OCR SDK's trace log (events by number).
package trace;

import android.util.Log;

public final class TraceLogger {
    private TraceLogger() {
    }

    public static void log(int event, Object extra) {
        Log.d("DTFTrace", event + " " + extra);
    }
}
