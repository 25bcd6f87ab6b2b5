// Stand-in for the Alipay face SDK (com.alipay.zoloz.toyger.SgomInfoManager): no device-risk config or token here.
package com.alipay.zoloz.toyger;

import android.content.Context;

import java.util.Map;

public class SgomInfoManager {
    /** Reports a step of the face flow; answers the risk config id, which this device has none of. */
    public static String updateSgomInfo(int step, Map<String, Object> extra) {
        return null;
    }

    public static void updateToken() {
    }

    /** The risk token of this device: empty here. */
    public static String getTokenResult(Context context) {
        return "";
    }
}
