package com.brarebex.driftbottle.base

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import java.util.Random

/**
 * 计算每个字符出现位
 * @receiver String
 * @param content String
 * @return MutableList<Int>
 */
fun String.findCharIndices(content: String): MutableList<Int> {
    val list = mutableListOf<Int>()
    this.forEachIndexed { index, char ->
        for (i in 0 until content.length) {
            if (content[i] == char) {
                list.add(index)
            }
        }

    }
    return list
}

/**
 * 找到当前字符在总字符的位置
 * @receiver String
 * @param content String
 * @return List<Int>
 */
fun String.findSubstringIndices(content: String): List<Int> {
    val indices = mutableListOf<Int>()
    var index = indexOf(content)
    while (index >= 0) {
        indices.add(index)
        // Searching resumes after the whole match, so overlaps are skipped: "aaaa" with "aa" gives
        // [0,2]. An empty content advances one position at a time, matching every index.
        index = indexOf(content, index + maxOf(content.length, 1))
    }
    return indices
}

/**
 * 随机提取 1..maxSize 个元素（从原列表中移除）
 */
fun <T> ArrayList<T>.randomPick(maxSize: Int): ArrayList<T> {
    val random = Random()
    // maxSize must be positive or nextInt throws; the target lies in 1..maxSize, e.g. maxSize 3
    // picks 1 to 3 items.
    val targetSize = random.nextInt(maxSize) + 1
    val result = ArrayList<T>(targetSize)

    // Stops early when the list empties, so the result can be shorter than the target.
    while (result.size < targetSize && this.isNotEmpty()) {
        val index = random.nextInt(this.size)
        val item = this.removeAt(index)
        result.add(item)
    }

    return result
}

/**
 * 删除第一个满足条件的元素
 * @receiver ArrayList<T>
 * @return Boolean
 */
fun <T> ArrayList<T>.removeFirstMatching(predicate: (T) -> Boolean): Boolean {
    val target = this.firstOrNull(predicate)
    return if (target != null) {
        // remove uses equals, so it drops the first element equal to target, which is the matched
        // one since firstOrNull scans in the same order. A null element that matches is not
        // removed and returns false.
        this.remove(target)
        true
    } else {
        false
    }
}


/**
 * 扩展方法：给View添加防抖点击监听器
 * @param intervalMillis 防抖时间间隔，默认1000ms
 * @param action 点击事件监听器
 */
fun View.setOnThrottleClick(intervalMillis: Long = 1000, action: (View) -> Unit) {
    // The timestamp is kept per listener, so each view throttles separately; only clicks that run
    // the action reset the window.
    var lastClickTime: Long = 0

    setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= intervalMillis) {
            action(view)
            // 更新最后点击时间
            lastClickTime = currentTime
        }
    }
}

/*px转dp*/
fun Float.pxToDp(): Float {
    // Uses system metrics, e.g. 30px at density 3 gives 10dp.
    return this / Resources.getSystem().displayMetrics.density
}

/**sp转为px*/
fun Float.spToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this, BottleApplication.application.resources.displayMetrics
    )
}

/**px转为sp*/
fun Float.pxToSp(): Float {
    // scaledDensity includes the user font scale, mirroring spToPx.
    return this / Resources.getSystem().displayMetrics.scaledDensity
}
