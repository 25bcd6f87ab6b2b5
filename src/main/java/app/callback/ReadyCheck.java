package app.callback;

/**
 * 就绪检查接口
 * 用于检查对象是否准备就绪
 */
public interface ReadyCheck {
    /**
     * 检查是否就绪
     * @return 是否就绪
     */
    boolean isReady();
}
