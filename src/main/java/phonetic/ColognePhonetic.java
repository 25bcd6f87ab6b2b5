/*
 * Encodes a string into digits by the Cologne phonetic rules, so German words that sound alike get
 * the same code. normalize upper-cases the text with the German locale and folds Ä, Ü, Ö and ß to
 * plain letters. encodeString then reads the characters front to back through ReverseBuffer, maps
 * each one to a code based on its neighbours, and writes the codes it keeps into ForwardBuffer.
 * Both buffers are inner classes, so they need an enclosing instance.
 */
package phonetic;

import java.util.Locale;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.StringEncoder;

public class ColognePhonetic implements StringEncoder {
    public static final char[][] replacements = {
            {'\u00C4', 'A'}, {'\u00DC', 'U'}, {'\u00D6', 'O'}, {'\u00DF', 'S'}
    };

    public static boolean contains(char[] chars, char value) {
        for (char c : chars) {
            if (c == value) {
                return true;
            }
        }
        return false;
    }

    public String encodeString(String str) {
        if (str == null) {
            return null;
        }


        str = normalize(str);

        // Capacity is twice the input because each character appends at most one code, and an X
        // can push back an S that appends one more.
        ForwardBuffer forwardBuffer = new ForwardBuffer(str.length() * 2);
        ReverseBuffer reverseBuffer = new ReverseBuffer(str.toCharArray());

        // lastCode '/' marks that nothing has been coded yet, and '-' stands for a neighbour that
        // does not exist.
        char lastCode = '/', lastChar = '-';
        int i = reverseBuffer.getLength(); // reverseBuffer 的长度
        while (i > 0) {
            char current = reverseBuffer.pop();
            // i counts the characters still unread, so the loop ends when the buffer is drained.
            // next becomes '-' after the last character.
            i = reverseBuffer.getLength();
            char next;
            if (i > 0) {
                next = reverseBuffer.peek();
            } else {
                next = '-';
            }
            char code;
            if (contains(new char[]{'A', 'E', 'I', 'J', 'O', 'U', 'Y'}, current)) {
                code = '0';
            } else {
                if (current != 'H' && current >= 'A' && current <= 'Z') {
                    if (current != 'B' && (current != 'P' || next == 'H')) {
                        // D or T before C, S or Z falls through to code 8 below, and otherwise
                        // gets code 2.
                        if ((current == 'D' || current == 'T') && !contains(new char[]{'C', 'S', 'Z'}, next)) {
                            code = '2';
                        } else {
                            if (contains(new char[]{'F', 'P', 'V', 'W'}, current)) {
                                code = '3';
                            } else if (!contains(new char[]{'G', 'K', 'Q'}, current)) {
                                // An X that does not follow C, K or Q becomes 4. The S pushed back
                                // into the slot just read is coded next as 8, so 'AX' yields
                                // '048'.
                                if (current == 'X' && !contains(new char[]{'C', 'K', 'Q'}, lastChar)) {
                                    reverseBuffer.prepend('S');
                                    i++;
                                    code = '4';
                                } else if (current == 'S' || current == 'Z') {
                                    code = '8';
                                } else if (current == 'C') {
                                    // A C is coded 4 or 8 depending on whether it is at the start
                                    // and on its neighbours. 'CA' starts with 4, while in 'SCA'
                                    // the C follows S, becomes 8, and is dropped as a repeat.
                                    if (lastCode == '/') {
                                        if (contains(new char[]{'A', 'H', 'K', 'L', 'O', 'Q', 'R', 'U', 'X'}, next)) {
                                            code = '4';
                                        } else {
                                            code = '8';
                                        }
                                    } else if (!contains(new char[]{'S', 'Z'}, lastChar) && contains(new char[]{'A', 'H', 'K', 'O', 'Q', 'U', 'X'}, next)) {
                                        code = '4';
                                    } else {
                                        code = '8';
                                    }
                                } else if (!contains(new char[]{'D', 'T', 'X'}, current)) {
                                    if (current == 'R') {
                                        code = '7';
                                    } else if (current == 'L') {
                                        code = '5';
                                    } else if (current == 'M' || current == 'N') {
                                        code = '6';
                                    } else {
                                        code = current;
                                    }
                                } else {
                                    code = '8';
                                }
                            } else {
                                code = '4';
                            }
                        }
                    } else {
                        code = '1';
                    }
                } else if (lastCode != '/') {
                    code = '-';
                }
                else {
                    continue;
                }
            }
            // A digit equal to the previous code is dropped, and vowels (0) are kept only as the
            // first code. For example, 'MÜLLER' normalizes to 'MULLER', which gives M 6, U 0
            // (dropped), L 5, the second L (dropped), E (dropped) and R 7, so the result is '657'.
            if (code != '-' && (lastCode != code && (code != '0' || lastCode == '/') || code < '0' || code > '8')) {
                forwardBuffer.append(code);
            }
            lastChar = current;
            lastCode = code;
        }
        return forwardBuffer.toString();
    }


    public boolean isEqual(String first, String second) {
        return encodeString(first).equals(encodeString(second));
    }

    public final String normalize(String value) {
        // Characters above 'Z' that have no entry in replacements stay as they are, and
        // encodeString treats them like H.
        char[] chars = value.toUpperCase(Locale.GERMAN).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c > 'Z') {
                for (char[] pair : replacements) {
                    if (chars[i] == pair[0]) {
                        chars[i] = pair[1];
                        break;
                    }
                }
            }
        }
        return new String(chars);
    }

    @Override
    public String encode(String value) {
        return encodeString(value);
    }

    @Override
    public Object encode(Object obj) throws EncoderException {
        if (!(obj instanceof String)) {
            throw new EncoderException("This method's parameter was expected to be of the type " + String.class
                    .getName() + ". But actually it was of the type " + obj
                    .getClass().getName() + ".");
        }

        return encode((String) obj);
    }

    public abstract class CharBuffer {
        public final char[] chars;

        public CharBuffer(char[] data) {
            this.length = 0;
            this.chars = data;
            this.length = data.length;
        }

        public CharBuffer(int capacity) {
            this.length = 0;
            this.chars = new char[capacity];
            this.length = 0;
        }

        public abstract char[] slice(int start, int count);

        public int length = 0;

        public int getLength() {
            return this.length;
        }

        @Override
        public String toString() {
            return new String(slice(0, this.length));
        }
    }

    /**
     * Fills chars from index 0. append does not grow the array, so callers must size it for every
     * append, as encodeString does with twice the input length.
     */
    public class ForwardBuffer extends CharBuffer {
        public ForwardBuffer(int capacity) {
            super(capacity);
        }

        @Override
        public char[] slice(int start, int count) {
            char[] result = new char[count];
            System.arraycopy(this.chars, start, result, 0, count);
            return result;
        }

        public void append(char value) {
            this.chars[this.length] = value;
            this.length++;
        }
    }

    /**
     * Reads the input array where length counts the unread characters at its end, and readIndex
     * (chars.length minus length) is the next one to read. pop moves that index forward. prepend
     * moves it back and overwrites the slot just read, so the new character is read next, which
     * means a prepend needs a pop before it.
     */
    public class ReverseBuffer extends CharBuffer {
        public ReverseBuffer(char[] data) {
            super(data);
        }

        @Override
        public char[] slice(int start, int count) {
            char[] result = new char[count];
            System.arraycopy(this.chars, this.chars.length - this.length + start, result, 0, count);
            return result;
        }

        public void prepend(char value) {
            this.length++;
            this.chars[readIndex()] = value;
        }

        public char peek() {
            return this.chars[readIndex()];
        }

        public int readIndex() {
            return this.chars.length - this.length;
        }

        public char pop() {
            char c = peek();
            this.length--;
            return c;
        }
    }
}
