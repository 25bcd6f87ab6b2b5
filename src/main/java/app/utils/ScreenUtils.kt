/*
 * Screen helpers. setupSystemBars makes an activity draw edge-to-edge behind transparent bars,
 * picks icon contrast from night mode and applies a visibility mode. It also installs an insets
 * listener that, on every insets dispatch, pushes the action bar below the status bar and pads the
 * binding root above the bottom bars. The remaining functions are unit conversions and size or
 * brightness queries read from system display metrics or the application's WindowManager, plus
 * per-window brightness overrides.
 */
package app.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BottleApplication

object ScreenUtils {
    /**
     * MODE_DEFAULT and MODE_HIDE_BARS both equal 1, so a call that keeps the default type takes
     * the hide branch in setupSystemBars.
     */
    const val MODE_DEFAULT = 1
    const val MODE_HIDE_BARS = 1 shl 0     // 隐藏状态栏和导航栏
    const val MODE_SHOW_BARS = 1 shl 1     // 显示状态栏和导航栏


    /**
     * 设置透明系统栏、图标颜色及系统栏显示模式
     */
    fun setupSystemBars(activity: BaseActivity<*, *>, isDarkIcon: Boolean, type: Int = MODE_DEFAULT) {
        val window = activity.window
        val isDarkMode = ThemeUtils.isNightMode()
        // 1. 设置边到边显示
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 2. 监听系统栏 insets
        val contentView = activity.findViewById<View>(android.R.id.content)
        // The listener is attached to the content view but pads the binding root; it is what keeps
        // content out from under the bars once drawing goes edge-to-edge.
        if (contentView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, insets ->
                applyBottomInsetPadding(activity, view, insets)
            }
        }
        // 3. 设置透明系统栏
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }

        // 4. 设置图标颜色
        contentView?.let {
            val windowInsetsController = WindowInsetsControllerCompat(window, it)
            // 暗黑模式下使用浅色图标
            windowInsetsController.isAppearanceLightStatusBars = if (isDarkMode) false else isDarkIcon
            windowInsetsController.isAppearanceLightNavigationBars = if (isDarkMode) false else isDarkIcon
            // Any type other than 1 or 2 leaves bar visibility as it was.
            when(type) {
                MODE_HIDE_BARS ->{
                    // 5. 隐藏所有系统栏
                    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                }
                MODE_SHOW_BARS ->{
                    windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
                    windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
                }
            }
            // 6. 设置手势行为
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * 根据系统栏 insets 调整标题栏顶部边距和根布局底部内边距
     */
    private fun applyBottomInsetPadding(
        activity: BaseActivity<*, *>,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val rootView = activity.binding.root
        val guide = rootView.fitsSystemWindows
        val actionBar = rootView.findViewById<ConstraintLayout>(
            R.id.layout_action_bar
        )
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottomPadding = if (systemBars.bottom > 0) systemBars.bottom else 0
        // The action bar moves down by the status bar inset only when it exists in this layout,
        // has ConstraintLayout params and the root does not fit system windows; reassigning
        // layoutParams triggers the relayout.
        if (actionBar != null && !guide) {
            (actionBar.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topMargin = systemBars.top
                actionBar.layoutParams = it
            }
        }
        // Left, top and right padding are reset to 0 on each dispatch; for example, a 48 px bottom
        // bar gives the root padding 0, 0, 0, 48.
        rootView.setPadding(0, 0, 0, bottomPadding)
        // The insets are returned unconsumed so child views still receive them.
        return insets
    }
    // dp转px
    fun dpToPx(dp: Float): Float {
        // Uses system display metrics rather than a Context, so Context-level overrides are
        // ignored; at density 2.0, 10 dp gives 20 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    // px转dp
    fun pxToDp(px: Float): Float {
        // Inverse of dpToPx: at density 2.0, 20 px gives 10 dp.
        return px / Resources.getSystem().displayMetrics.density
    }

    // sp转px
    fun spToPx(sp: Float): Float {
        // Scales by scaledDensity, which includes the user's font scale, so the result follows the
        // text-size setting.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            Resources.getSystem().displayMetrics
        )
    }

    // px转sp
    fun pxToSp(px: Float): Float {
        return px / Resources.getSystem().displayMetrics.scaledDensity
    }

    // 获取屏幕宽度
    fun getScreenWidth(): Int {
        val windowManager = BottleApplication.application
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From R onward this is the window's current bounds; older versions use getSize, so
        // results can differ by version, and a null display leaves the Point at 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            metrics.bounds.width()
        } else {
            val displaySize = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay?.getSize(displaySize)
            displaySize.x
        }
    }

    // 获取屏幕高度
    fun getScreenHeight(): Int {
        val windowManager = BottleApplication.application
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Older versions use getRealMetrics, the full display height, unlike the getSize path in
        // getScreenWidth.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            metrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    // 获取状态栏（通知栏）高度
    fun getStatusBarHeight(): Int {
        var result = 0
        val app = BottleApplication.application
        val resources = app.resources
        // Looks up the platform's own status_bar_height dimen by name; the returned size is in
        // pixels.
        val resourceId: Int = resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
        if (resources != null) result = resources.getDimensionPixelSize(resourceId)
        return result
    }
    // 获取屏幕默认亮度
    fun getScreenBrightness(context: Context): Int {
        // Reads the global brightness setting; if the setting is missing, the stack trace is
        // printed and 0 is returned.
        return try {
            Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0
        }
    }
    // 设置屏幕亮度（0.0f ~ 1.0f）
    fun setScreenBrightness(window: Window, brightness: Float) {
        // Only this window is overridden and the system setting stays unchanged; reassigning
        // attributes is what makes the window apply the new value.
        val layoutParams = window.attributes.apply {
            screenBrightness = brightness
        }
        window.attributes = layoutParams
    }
    // 重置屏幕亮度为系统默认
    fun resetScreenBrightness(window: Window) {
        val layoutParams = window.attributes.apply {
            // BRIGHTNESS_OVERRIDE_NONE removes this window's override, so the system brightness
            // applies again.
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        window.attributes = layoutParams
    }
}
