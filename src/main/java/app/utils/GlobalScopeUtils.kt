/*
 * Starts fire-and-forget coroutines on the IO dispatcher, with an optional initial delay.
 */
package app.utils

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * GlobalScope 原始异步工具
 */
object GlobalScopeUtils {
    /**
     * 使用 GlobalScope.launch 启动异步任务
     * @param delayMillis 延迟时间（毫秒），默认 0
     * @param block 需要执行的挂起函数
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun startAsync(delayMillis: Long = 0, block: suspend () -> Unit): Job {
        // GlobalScope ties the job to no lifecycle, so it keeps running after the caller is gone
        // unless the returned Job is cancelled.
        return GlobalScope.launch(Dispatchers.IO) {
            delay(delayMillis)
            block()
        }
    }
}
