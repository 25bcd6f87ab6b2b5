package app.callback;

/**
 * 活动状态检查接口
 * 用于检查当前是否有活动状态
 */
public interface ActiveCheck {
    /**
     * 检查是否活动
     * @return 是否活动
     */
    boolean isActive();
}
