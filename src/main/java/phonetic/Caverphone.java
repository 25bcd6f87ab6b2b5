/*
 * Wraps the Commons Codec Caverphone2 encoder, so both encode overloads and encodeString give the
 * same code. isEqual counts two strings as matching when their codes are equal. Any object that is
 * not a String is rejected with EncoderException.
 */
package phonetic;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.StringEncoder;
import org.apache.commons.codec.language.Caverphone2;

public class Caverphone implements StringEncoder {
    public final Caverphone2 encoder = new Caverphone2();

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
    public Object encode(Object obj) throws EncoderException {
        if (!(obj instanceof String)) {
            throw new EncoderException("Parameter supplied to Caverphone encode is not of type java.lang.String");
        }

        return encodeString((String) obj);
    }
}
