// Stand-in for the face/OCR SDK's holder of the NFC screens' UI config.
package custom;

import com.veldavan.face.nfc.ui.NFCConfig;

public final class UiCustomManager {
    private static NFCConfig config = new NFCConfig();

    private UiCustomManager() {
    }

    public static NFCConfig getInstance() {
        return config;
    }
}
