// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): collects nothing.
package com.umeng.analytics;

public class MobclickAgent {
    private static volatile boolean disabled;

    public static void disable() {
        disabled = true;
    }
}
