package app.slice;

import com.alibaba.fastjson2.JSONPath;
import com.alibaba.fastjson2.JSONReader;

import io.airlift.slice.Slice;

/**
 * slice 编码工具类
 */
public class SliceEncoder {

    /**
     * 读取 Slice 中的 JSON，交给 writer 处理，返回写出的 Slice
     */
    public static Slice transcode(Slice slice, JSONPath writer) {
        // Reads only the slice's own range of its backing array, starting at its offset.
        JSONReader parser = JSONReader.of(slice.byteArray(), slice.byteArrayOffset(), slice.length());
        SliceWriter sliceWriter = new SliceWriter();
        writer.extract(parser, sliceWriter);
        // Holds whatever the last accept call stored, or null if the path called acceptNull or
        // delivered no value.
        return sliceWriter.slice;
    }

}
