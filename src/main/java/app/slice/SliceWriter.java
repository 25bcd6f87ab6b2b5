package app.slice;

import digits.GreetMapper;

import com.alibaba.fastjson2.l0_2;

import io.airlift.slice.Slice;
import io.airlift.slice.Slices;

import java.util.List;
import java.util.Map;

import consumers.JsonValueSink;

/**
 * JSON 转换器
 */
public class SliceWriter implements JsonValueSink {

    public Slice slice;

    @Override
    public void accept(int value) {
        int len = value < 0 ? GreetMapper.intLength(-value) + 1 : GreetMapper.intLength(value);
        byte[] chars = new byte[len];
        GreetMapper.writeInt(value, len, chars);
        this.slice = Slices.wrappedBuffer(chars);
    }

    @Override
    public void accept(long value) {
        int len = value < 0 ? GreetMapper.longLength(-value) + 1 : GreetMapper.longLength(value);
        byte[] chars = new byte[len];
        GreetMapper.writeLong(value, len, chars);
        this.slice = Slices.wrappedBuffer(chars);
    }

    @Override
    public void acceptBoolean(boolean value) {
        byte[] value1 = value
                ? new byte[]{}
                : new byte[]{};
        this.slice = Slices.wrappedBuffer(value1);
    }

    @Override
    public void acceptMap(Map map) {
        if (map.isEmpty()) {
            this.slice = Slices.wrappedBuffer(new byte[]{});
            return;
        }

        try (l0_2 jsonWriter = l0_2.s1()) {
            jsonWriter.f2(map);
            this.slice = Slices.wrappedBuffer(jsonWriter.L());
        }
    }

    @Override
    public void acceptNull() {
        this.slice = null;
    }

    @Override
    public void acceptString(String str) {
        this.slice = Slices.utf8Slice(str);
    }

    @Override
    public void acceptBytes(byte[] utf8Bytes, int offset, int len) {
        this.slice = Slices.wrappedBuffer(utf8Bytes, offset, len);
    }

    @Override
    public void acceptNumber(Number newVal) {
        if (newVal == null) {
            this.slice = null;
            return;
        }

        if (newVal instanceof Long) {
            long value = ((Long) newVal).longValue();
            int len = value < 0 ? GreetMapper.longLength(-value) + 1 : GreetMapper.longLength(value);
            byte[] chars = new byte[len];
            GreetMapper.writeLong(value, len, chars);
            this.slice = Slices.wrappedBuffer(chars);
            return;
        } else if (newVal instanceof Integer || newVal instanceof Short || newVal instanceof Byte) {
            int value = newVal.intValue();
            int len = value < 0 ? GreetMapper.intLength(-value) + 1 : GreetMapper.intLength(value);
            byte[] chars = new byte[len];
            GreetMapper.writeInt(value, len, chars);
            this.slice = Slices.wrappedBuffer(chars);
            return;
        }

        this.slice = Slices.utf8Slice(newVal.toString());
    }

    @Override
    public void acceptList(List list) {
        if (list.isEmpty()) {
            this.slice = Slices.wrappedBuffer(new byte[]{});
            return;
        }

        try (l0_2 jsonWriter = l0_2.s1()) {
            jsonWriter.e2(list);
            this.slice = Slices.wrappedBuffer(jsonWriter.L());
        }
    }
}
