/*
 * Base for string encoders. encode(Object) accepts only a String and passes it to the subclass's
 * encode(String), and isEqual compares the two encodings.
 */
package phonetic;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.StringEncoder;

public abstract class AbstractCaverphone implements StringEncoder {

    public boolean isEqual(String str1, String str2) throws EncoderException {
        return encode(str1).equals(encode(str2));
    }

    @Override
    public Object encode(Object obj) throws EncoderException {
        if (!(obj instanceof String)) {
            throw new EncoderException("Parameter supplied to Caverphone encode is not of type java.lang.String");
        }

        return encode((String) obj);
    }
}
