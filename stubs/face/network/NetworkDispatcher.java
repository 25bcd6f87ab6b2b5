// Stand-in for the face/OCR SDK's network: there is no face-verify server here, so requests fail with Z1011.
package network;

import com.veldavan.face.network.APICallback;

import java.util.Map;

public final class NetworkDispatcher {
    private static final NetworkDispatcher INSTANCE = new NetworkDispatcher();

    public static NetworkDispatcher getInstance() {
        return INSTANCE;
    }

    public void sendInitRequest(Map<String, Object> params, APICallback<String> callback) {
        if (callback != null) {
            callback.onError("Z1011", "no face-verify server", "");
        }
    }
}
