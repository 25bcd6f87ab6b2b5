// Stand-in for the face/OCR SDK's result of a face scan.
package faceverify;

import java.util.List;
import java.util.Map;

public class FaceVerifyResult {
    public byte[] faceImage;
    public byte[] altFaceImage;
    public byte[] extraImage;
    public String extraData;
    public String faceDetail;
    public List<byte[]> faceFrames;
    public com.veldavan.face.network.model.FaceInfo faceInfo;
    public com.veldavan.toyger.base.algorithm.TGFaceAttr faceAttr;
    public com.veldavan.face.network.model.OCRInfo ocrInfo;
    public byte[] firstActionData;
    public byte[] secondActionData;
    public byte[] thirdActionData;
    public String videoPath;
    public Map<String, String> extParams;
}
