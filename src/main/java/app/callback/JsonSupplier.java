package app.callback;

import org.json.JSONObject;

/**
 * JSON供应商接口
 * 用于提供JSON对象
 */
public interface JsonSupplier {
    /**
     * 获取JSON对象
     * @return JSONObject对象
     */
    JSONObject getJson();
}
