package app.callback;

import java.util.Map;

/**
 * 请求提交器回调接口
 */
public interface RequestSubmitter {
    /**
     * 提交请求
     * @param action 行为
     * @param url 路径
     * @param data 数据
     * @param callback 回调
     */
    void submitRequest(String action, String url, Map<String, Object> data, ResultCallback callback);
    
    /**
     * 上传文件
     * @param filePath 文件路径
     * @param data 数据
     * @param url 路径
     * @param timeoutMillis 超时时间(毫秒)
     * @param callback 回调
     */
    void uploadFile(String filePath, byte[] data, String url, int timeoutMillis, ResultCallback callback);
}
