package app.slice;

import com.alibaba.fastjson2.d0_2;
import com.alibaba.fastjson2.k_2;

import io.airlift.slice.Slice;

/**
 * slice 编码工具类
 */
public class SliceEncoder {

    /**
     * 读取 Slice 中的 JSON，交给 writer 处理，返回写出的 Slice
     */
    public static Slice transcode(Slice slice, k_2 writer) {
        d0_2 parser = d0_2.j3(slice.byteArray(), slice.byteArrayOffset(), slice.length());
        SliceWriter sliceWriter = new SliceWriter();
        writer.q(parser, sliceWriter);
        return sliceWriter.slice;
    }

}
