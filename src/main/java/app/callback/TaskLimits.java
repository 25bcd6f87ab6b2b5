package app.callback;

/**
 * 任务限制和回调接口
 * 用于管理任务状态变化和下载条件限制
 */
public interface TaskLimits {
  /**
   * 当任务状态发生变化时调用
   * @param taskStatus 任务状态码
   * @param message 状态消息
   * @param isAppBg 应用是否在后台运行
   * @param timeout 超时时间
   */
  boolean onStateChanged(int taskStatus, String message, boolean isAppBg, long timeout);

  /**
   * 获取超时时间
   * @return 超时时间 long
   */
  long getTimeout();

  /**
   * 检查是否暂停中
   * @return 是否暂停中
   */
  boolean isPaused();

  /**
   * 检查是否允许下载
   * @return 是否允许下载
   */
  boolean isDownloadAllowed();
}
