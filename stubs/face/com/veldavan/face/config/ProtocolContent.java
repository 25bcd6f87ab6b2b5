// Stand-in for the face/OCR SDK's protocol content: the flow's type and client config (one flow).
package com.veldavan.face.config;

public class ProtocolContent {
    public String type;
    public String token;
    public String sampleMode;
    public AndroidClientConfig androidClientConfig;
    public AndroidDocConfig docConfig;

    public boolean hasMultiProtocol() {
        return false;
    }

    public Object getCurrentProtocol() {
        return androidClientConfig != null ? androidClientConfig : docConfig;
    }

    public String getCurrentProtocolName() {
        return type;
    }

    public boolean hasNextProtocol() {
        return false;
    }

    public Object getNextProtocol() {
        return null;
    }
}
