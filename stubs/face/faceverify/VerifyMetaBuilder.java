// Stand-in for the face/OCR SDK's verify-meta helpers. Nothing is encrypted: encryptPayload hands its text back.
package faceverify;

import android.graphics.Bitmap;

import com.veldavan.face.network.model.Meta;

import java.util.HashMap;
import java.util.Map;

import params.ValidateParams;

public final class VerifyMetaBuilder {
    private static final String[] ACTIONS = {"still", "blink", "leftYaw", "rightYaw", "mouth", "nod", "photinus", "nearFar", "nearFarStep2"};

    private VerifyMetaBuilder() {
    }

    /** The action's name, or "null" for an unknown code. */
    public static String getActionName(int action) {
        return action >= 0 && action < ACTIONS.length ? ACTIONS[action] : "null";
    }

    /** Scales the bitmap by the factor (the flag filters). */
    public static Bitmap scaleBitmap(Bitmap bitmap, int scale, boolean filter) {
        if (bitmap == null || scale == 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale, filter);
    }

    public static void fillScore(Meta meta, ValidateParams params) {
        if (meta.score == null) {
            meta.score = new HashMap<>();
        }
        meta.score.put("confidence", params.getConfidence());
    }

    public static void fillMeta(Meta meta, ValidateParams params) {
        if (meta.collectInfo == null) {
            meta.collectInfo = new HashMap<>();
        }
        meta.collectInfo.put("retry", params.getRetryCount());
    }

    public static void fillCollectInfo(Map<String, Object> collectInfo, ValidateParams params) {
        if (params.getImageEvidences() != null) {
            collectInfo.put("imageEvidences", params.getImageEvidences());
        }
    }

    public static String encryptPayload(String payload) {
        return payload;
    }
}
