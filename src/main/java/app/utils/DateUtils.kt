package app.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 获取时间
 */
object DateUtils {

    private const val TAG = "DateUtils"

    /**
     * 同步服务器时间
     * @param serverTime
     *    服务器返回的时间 UTC 时间
     */
    @Synchronized
    fun syncServerTime(serverTime: Long) {
        // synced is written last, so a reader that sees it as true also sees both values it
        // depends on.
        serverTimeMillis = serverTime
        syncNanos = System.nanoTime()
        synced = true
    }

    //是否同步了服务器时间
    @Volatile
    private var synced: Boolean = false
    //服务器当前时间 UTC时间
    @Volatile
    private var serverTimeMillis: Long = 0
    //服务器时间同步时调用 System.nanoTime() 返回的时间
    @Volatile
    private var syncNanos: Long = 0

    //时间格式化工具
    private val sharedFormatter by lazy {
        createFormatter()
    }

    private fun createFormatter(): SimpleDateFormat {
        // The empty pattern is a placeholder; format sets the real pattern before every use.
        return SimpleDateFormat("", Locale.getDefault())
    }

    /**
     * 格式化时间(可灵活指定)
     * @param format
     *    格式时间
     * @param time
     *    时间戳
     */
    @Synchronized
    fun format(format: String, time: Long): String {
        // The shared instance keeps the last pattern, so the pattern must be applied on every
        // call.
        getFormatter().applyPattern(format)
        return getFormatter().format(time)
    }

    private fun getFormatter(): SimpleDateFormat {
        return sharedFormatter
    }

    /**
     * 当前服务器时间（毫秒），同 currentTimeMillis
     */
    fun now(): Long = currentTimeMillis

    /**
     * 获取当前服务器时间
     * @return 返回UTC时间
     */
    val currentTimeMillis: Long
        get() {
            // Before the first sync this is the device clock, which the user can change.
            if (!synced) {
                // 未同步，返回本地时间
                return System.currentTimeMillis()
            }

            // 单调时间差（纳秒 → 毫秒）
            val elapsedMs = (System.nanoTime() - syncNanos) / 1_000_000
            // nanoTime is monotonic, so changing the wall clock after a sync does not shift this
            // value. For example, 2_500_000_000 ns since the sync adds 2500 ms.
            return serverTimeMillis + elapsedMs
        }
}
