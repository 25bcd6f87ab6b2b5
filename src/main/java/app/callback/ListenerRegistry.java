package app.callback;

import androidx.annotation.NonNull;

import model.Listener;

/**
 * 监听器注册接口
 */
public interface ListenerRegistry {
    /**
     * 添加监听器
     * @param listener 要添加的监听器
     */
    void addListener(@NonNull Listener listener);
    
    /**
     * 移除监听器
     * @param listener 要移除的监听器
     */
    void removeListener(@NonNull Listener listener);
}
