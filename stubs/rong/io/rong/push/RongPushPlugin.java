// Stand-in for RongCloud push io.rong.push.RongPushPlugin: vendor push registration, a no-op here.
package io.rong.push;

import android.content.Context;

public class RongPushPlugin {
    public static void init(Context context) {
    }
}
