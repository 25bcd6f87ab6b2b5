/*
 * Debounces clicks by storing each view's last accepted click time in its tag under
 * R.id.last_click_time. A click counts as rapid when it lands within the interval of that stored
 * time.
 */
package app.utils

import android.view.View

import androidx.annotation.IntRange

import com.brarebex.driftbottle.R

/**
 * 点击抖动保护：在短时间内重复点击直接忽略，避免误触。
 */
object ClickThrottle {
    const val DEBOUNCE_INTERVAL_MS = 2000L

    /**
     * 判断是否在默认 2 秒内重复点击。
     */
    fun isRapidClick(target: View): Boolean = isRapidClickWithin(target, DEBOUNCE_INTERVAL_MS)

    /**
     * 判断是否在 [intervalMs] 毫秒内重复点击，用于不同场景自定义间隔。
     */
    fun isRapidClickWithin(target: View, @IntRange(from = 0) intervalMs: Long): Boolean {
        val now = System.currentTimeMillis()
        val lastClickTime = target.getTag(R.id.last_click_time) as Long?
        if (lastClickTime == null) {
            target.setTag(R.id.last_click_time, now)
            return false
        }
        // Rapid clicks leave the stored time unchanged. With 2000 ms, clicks at 0, 1500 and 2100
        // return false, true, false.
        val isRapid = now - lastClickTime < intervalMs
        if (!isRapid) {
            target.setTag(R.id.last_click_time, now)
        }
        return isRapid
    }
}
