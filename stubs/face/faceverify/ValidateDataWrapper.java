// Stand-in for the face/OCR SDK's wrapper read back from a verify payload (fastjson bean).
package faceverify;

public class ValidateDataWrapper {
    public com.veldavan.face.network.model.Meta meta;
}
