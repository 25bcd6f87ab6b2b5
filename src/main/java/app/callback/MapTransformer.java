package app.callback;

import java.util.Map;

/**
 * 映射转换器接口
 * 用于转换映射数据
 */
public interface MapTransformer {
    /**
     * 转换映射数据
     * @param map 原始映射
     * @return 转换后的映射
     */
    Map<String, Object> transform(Map<String, Object> map);
}
