// Stand-in for the face/OCR SDK's launcher: builds the init request; the face and NFC pages are not in this build, so nothing starts.
package baseverify;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.network.APICallback;

import java.util.HashMap;
import java.util.Map;

public final class VerifyLauncher {
    private VerifyLauncher() {
    }

    /** zimId, meta info and "callback" (an APICallback<String> answering the VerifyCallback). */
    public static Map<String, Object> buildInitParams(String zimId, String metaInfo, final VerifyCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("zimId", zimId);
        params.put("metaInfo", metaInfo);
        params.put("callback", new APICallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = JSONObject.parseObject(result);
                callback.onSuccess(json.getString("protocol"), json.getString("extParams"), json.getString("wishConfig"));
            }

            @Override
            public void onError(String code, String msg, String subMsg) {
                callback.onError(code, msg);
            }
        });
        return params;
    }

    /** Starts the face-scan page; returns whether it started. */
    public static boolean startFaceVerify(Context context, Map<String, Object> extParams) {
        return false;
    }

    /** Starts the NFC document page; returns whether it started. */
    public static boolean startNfcVerify(Context context, Map<String, Object> extParams) {
        return false;
    }
}
