// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): records its settings, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * preInit and init ignore their arguments and only set flags, unlike Umeng's SDK, which starts its
 * services; setLogEnabled likewise only records the value.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean preInited;
    private static volatile boolean inited;
    private static volatile boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        preInited = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInited = true;
        inited = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
