/*
 * Random picks for colors: one of sixteen color resource ids, or a random RGB that keeps a given
 * alpha.
 */
package app.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.brarebex.driftbottle.R
import kotlin.random.Random

object RandomColors {

    /**
     * These are resource ids, not color values, so callers must resolve them before drawing.
     */
    private val translateSmallColors = intArrayOf(
        R.color.translate_small_01, R.color.translate_small_02, R.color.translate_small_03, R.color.translate_small_04,
        R.color.translate_small_05, R.color.translate_small_06, R.color.translate_small_07, R.color.translate_small_08,
        R.color.translate_small_09, R.color.translate_small_10, R.color.translate_small_11, R.color.translate_small_12,
        R.color.translate_small_13, R.color.translate_small_14, R.color.translate_small_15, R.color.translate_small_16
    )

    /** One of the translate_small_01..16 colors, at random. */
    @ColorRes
    fun randomTranslateSmallColor(): Int = translateSmallColors[Random.nextInt(translateSmallColors.size)]

    /** A random color with the alpha of the given color. */
    @ColorInt
    fun randomColorWithAlpha(@ColorInt color: Int): Int =
        Color.argb(Color.alpha(color), Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
}
