// Stand-in for a Pangle SDK internal (com.bytedance.sdk.component.utils.wp): its logger of caught exceptions.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class wp {
    public static void z(Throwable t) {
        Log.w("Pangle", t);
    }
}
