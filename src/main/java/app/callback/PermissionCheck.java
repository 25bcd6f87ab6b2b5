package app.callback;

import android.content.Context;

/**
 * 权限检查接口
 * 用于检查特定权限是否已授予
 */
public interface PermissionCheck {
    /**
     * 检查是否有权限
     * @param context 上下文
     * @param permission 权限名称
     * @return 是否拥有权限
     */
    boolean hasPermission(Context context, String permission);
}
