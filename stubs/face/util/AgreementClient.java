// Stand-in for the face/OCR SDK's user-agreement check: no agreement server here, the agreement counts as accepted.
package util;

import android.app.Activity;

import com.veldavan.face.network.APICallback;

public final class AgreementClient {
    private AgreementClient() {
    }

    public static void prepare(Activity activity) {
    }

    public static void request(Activity activity, String scene, String version, boolean force, APICallback<String> callback) {
        callback.onSuccess("");
    }
}
