package phonetic;

import codec.EncodingException;
import codec.TextEncoder;

public abstract class AbstractCaverphone implements TextEncoder {

    public boolean isEqual(String str1, String str2) throws EncodingException {
        return encode(str1).equals(encode(str2));
    }

    @Override
    public Object encode(Object obj) throws EncodingException {
        if (!(obj instanceof String)) {
            throw new EncodingException("Parameter supplied to Caverphone encode is not of type java.lang.String");
        }

        return encode((String) obj);
    }
}
