// Stand-in for the face/OCR SDK's holder of the last face scan's results.
package facesdk;

import java.util.List;
import java.util.Map;

public final class VerifyResultHolder {
    private static final VerifyResultHolder INSTANCE = new VerifyResultHolder();

    public String scanRecord;
    public Map<String, String> extParams;
    public String videoPath;
    public byte[] faceImage;
    public byte[] extraImage;
    public String extraData;
    public List<byte[]> faceFrames;

    public static VerifyResultHolder getInstance() {
        return INSTANCE;
    }
}
