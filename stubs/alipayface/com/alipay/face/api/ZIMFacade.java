// Stand-in for the Alipay face SDK (com.alipay.face.api.ZIMFacade): a liveness check that passes; the server judges name and ID number.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class ZIMFacade {
    public static final int ZIM_RESPONSE_SUCCESS = 1000;

    private static volatile boolean installed;

    public static void install(Context context) {
        installed = true;
    }

    /** The device's meta info the server needs to start a verification. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("apdidToken", "");
            meta.put("appName", context.getPackageName());
            meta.put("bioMetaInfo", "standin:1.0");
            meta.put("deviceModel", Build.MODEL);
            meta.put("deviceType", "android");
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("zimVer", "1.0.0");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    ZIMFacade() {
    }

    /** Runs the liveness check for {@code certifyId}: the face is live, so the answer is code 1000. */
    public void verify(final String certifyId, boolean useMsgBox, HashMap<String, String> params, final ZIMCallback callback) {
        // Always answers code 1000 on the main looper, with no camera liveness step, unlike the
        // real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            ZIMResponse response = new ZIMResponse();
            response.code = ZIM_RESPONSE_SUCCESS;
            response.reason = "Z5120";
            response.msg = "certifyId " + certifyId + " verified";
            callback.response(response);
        });
    }
}
