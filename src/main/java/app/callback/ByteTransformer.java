package app.callback;

/**
 * 字节转换器接口
 * 用于转换字节数组
 */
public interface ByteTransformer {
    /**
     * 转换字节数组
     * @param data 原始字节数组
     * @param flags 标志位
     * @return 转换后的字节数组
     */
    byte[] transform(byte[] data, int flags);
}
