package app.utils

import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate

/**
 * Night mode setting, kept in SPUtil under "night_mode": 0 follows the system, 1 is night and 2 is
 * day.
 */
object ThemeUtils {

    private const val KEY_NIGHT_MODE = "night_mode"

    const val MODE_FOLLOW_SYSTEM = 0
    const val MODE_NIGHT = 1
    const val MODE_DAY = 2

    /** The stored mode. */
    fun nightMode(): Int = SPUtil.get(KEY_NIGHT_MODE, MODE_FOLLOW_SYSTEM)

    fun getTheme(): Int = nightMode()

    /** Stores the mode and applies it. */
    fun setNightMode(mode: Int) {
        // Stored before applying, so the same mode holds after a restart.
        SPUtil.putValue(KEY_NIGHT_MODE, mode)
        applyTheme(mode)
    }

    fun applyTheme(mode: Int) {
        // setDefaultNightMode recreates started AppCompat activities when the mode changes. Any
        // value other than 1 or 2 follows the system.
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                MODE_NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
                MODE_DAY -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /** Whether the app shows its night look: the stored mode, or the system's when it follows it. */
    fun isNightMode(): Boolean = when (nightMode()) {
        // For any other stored value this reads Resources.getSystem(), the system configuration,
        // which the app's own night setting does not change.
        MODE_NIGHT -> true
        MODE_DAY -> false
        else -> (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
    }

    fun isDarkMode(): Boolean = isNightMode()
}
