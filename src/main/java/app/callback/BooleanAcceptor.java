package app.callback;

/**
 * 布尔值接受者回调接口
 * 用于接收布尔值并返回处理后的布尔值
 */
public interface BooleanAcceptor {
    /**
     * 接受布尔值
     * @param flag 输入的布尔值
     * @return 处理后的布尔值
     */
    boolean accept(boolean flag);
}
