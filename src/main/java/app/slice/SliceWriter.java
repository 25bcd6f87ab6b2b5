/*
 * Receives a JSON value from a fastjson2 reader and keeps its text form as an airlift Slice in the
 * public slice field. Each accept overload replaces that field, so only the most recent value
 * survives. Scalars become ASCII or UTF-8 text, while non-empty maps and lists are re-serialised
 * with JSONWriter.
 */
package app.slice;

import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.reader.ValueConsumer;
import com.alibaba.fastjson2.util.IOUtils;

import io.airlift.slice.Slice;
import io.airlift.slice.Slices;

import java.util.List;
import java.util.Map;

/**
 * JSON 转换器
 */
public class SliceWriter implements ValueConsumer {

    public Slice slice;

    @Override
    public void accept(int value) {
        // A negative value needs one extra byte for the minus sign: -42 has two digits, so len is
        // 3 and the result is "-42".
        int len = value < 0 ? IOUtils.stringSize(-value) + 1 : IOUtils.stringSize(value);
        byte[] chars = new byte[len];
        IOUtils.getChars(value, len, chars);
        this.slice = Slices.wrappedBuffer(chars);
    }

    @Override
    public void accept(long value) {
        int len = value < 0 ? IOUtils.stringSize(-value) + 1 : IOUtils.stringSize(value);
        byte[] chars = new byte[len];
        IOUtils.getChars(value, len, chars);
        this.slice = Slices.wrappedBuffer(chars);
    }

    @Override
    public void accept(boolean value) {
        // Booleans are emitted as literal JSON words without going through a writer.
        byte[] value1 = value
                ? new byte[]{'t', 'r', 'u', 'e'}
                : new byte[]{'f', 'a', 'l', 's', 'e'};
        this.slice = Slices.wrappedBuffer(value1);
    }

    @Override
    public void accept(Map map) {
        // An empty map short-circuits to a literal {} and skips creating a writer.
        if (map.isEmpty()) {
            this.slice = Slices.wrappedBuffer(new byte[]{'{', '}'});
            return;
        }

        try (JSONWriter jsonWriter = JSONWriter.of()) {
            jsonWriter.write(map);
            // getBytes must run before the try block closes the writer.
            this.slice = Slices.wrappedBuffer(jsonWriter.getBytes());
        }
    }

    @Override
    public void acceptNull() {
        // Null clears any earlier result, so callers see null rather than a stale value.
        this.slice = null;
    }

    @Override
    public void accept(String str) {
        this.slice = Slices.utf8Slice(str);
    }

    @Override
    public void accept(byte[] utf8Bytes, int offset, int len) {
        this.slice = Slices.wrappedBuffer(utf8Bytes, offset, len);
    }

    @Override
    public void accept(Number newVal) {
        if (newVal == null) {
            this.slice = null;
            return;
        }

        // Long and int-sized boxes take the digit path; anything else, such as 1.5 or a
        // BigDecimal, goes through toString, so 1.5 becomes "1.5".
        if (newVal instanceof Long) {
            long value = ((Long) newVal).longValue();
            int len = value < 0 ? IOUtils.stringSize(-value) + 1 : IOUtils.stringSize(value);
            byte[] chars = new byte[len];
            IOUtils.getChars(value, len, chars);
            this.slice = Slices.wrappedBuffer(chars);
            return;
        } else if (newVal instanceof Integer || newVal instanceof Short || newVal instanceof Byte) {
            int value = newVal.intValue();
            int len = value < 0 ? IOUtils.stringSize(-value) + 1 : IOUtils.stringSize(value);
            byte[] chars = new byte[len];
            IOUtils.getChars(value, len, chars);
            this.slice = Slices.wrappedBuffer(chars);
            return;
        }

        this.slice = Slices.utf8Slice(newVal.toString());
    }

    @Override
    public void accept(List list) {
        if (list.isEmpty()) {
            this.slice = Slices.wrappedBuffer(new byte[]{'[', ']'});
            return;
        }

        try (JSONWriter jsonWriter = JSONWriter.of()) {
            jsonWriter.write(list);
            this.slice = Slices.wrappedBuffer(jsonWriter.getBytes());
        }
    }
}
