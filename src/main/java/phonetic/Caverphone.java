package phonetic;

import codec.EncodingException;
import codec.TextEncoder;

public class Caverphone implements TextEncoder {
    public final CaverphoneEncoder encoder = new CaverphoneEncoder();

    public String encodeString(String value) {
        return this.encoder.encode(value);
    }

    public boolean isEqual(String first, String second) {
        return encodeString(first).equals(encodeString(second));
    }

    @Override
    public String encode(String value) {
        return encodeString(value);
    }

    @Override
    public Object encode(Object obj) throws EncodingException {
        if (!(obj instanceof String)) {
            throw new EncodingException("Parameter supplied to Caverphone encode is not of type java.lang.String");
        }

        return encodeString((String) obj);
    }
}
