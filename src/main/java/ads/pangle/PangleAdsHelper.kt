/*
 * Sets up the Pangle (bytedance openadsdk) ad SDK with a fixed config and privacy controller, then
 * loads and shows splash and rewarded-video ads. initSdk configures and starts the SDK, and the
 * loaders take the manager from TTAdSdk lazily on first use. Each load builds an AdSlot and passes
 * a listener that holds the activity only through a weak reference. The splash path reports
 * failure at load or render time and success only when the ad closes. The reward path reports
 * success on the first load callback and calls onReward when a valid reward arrives. Screen
 * helpers turn display metrics into the dp and px sizes the splash slot requests.
 */
package ads.pangle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.utils.DebugLogger
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.activity.splash.SplashActivity
import com.brarebex.driftbottle.base.BottleApplication
import java.lang.ref.WeakReference

/**
 * 穿山甲广告工具类。
 */
object PangleAdsHelper {

    const val TAG = "PangleAdsHelper"
    const val APP_ID = "YOUR_PANGLE_APP_ID"
    const val SPLASH_CODE_ID = "YOUR_SPLASH_CODE_ID"
    const val REWARD_CODE_ID = "YOUR_REWARD_CODE_ID"

    /**
     * Resolved on the first getAdManager call and cached for the life of the object, so every
     * later call returns that same manager.
     */
    val adManagerLazy: Lazy<TTAdManager> = lazy { createAdManager() }

    fun createAdManager(): TTAdManager = TTAdSdk.getAdManager()

    fun getAdManager(): TTAdManager = adManagerLazy.value

    fun getScreenHeight(context: Context): Int =
        context.applicationContext.resources.displayMetrics.heightPixels

    /**
     * Divides width pixels by density, using 1 when density is zero or negative, then adds 0.5 but
     * keeps the fraction: 1080 px at density 2.75 gives 392.73 + 0.5 = 393.23 dp.
     */
    fun getScreenWidthDp(context: Context): Float {
        val density = context.resources.displayMetrics.density
        val safeDensity = if (density <= 0f) 1f else density
        return context.resources.displayMetrics.widthPixels / safeDensity + .5f
    }

    fun getScreenWidthPx(context: Context): Int =
        context.applicationContext.resources.displayMetrics.widthPixels

    /**
     * Adds the status bar height to the display height and truncates the float sum, e.g. 2340 +
     * 66.0 gives 2406.
     */
    fun getTotalScreenHeight(context: Context): Int =
        (getScreenHeight(context) + getStatusBarHeight(context)).toInt()

    /**
     * Looks the platform dimen up by name; an id of 0 means it was not found, and the height then
     * stays 0.
     */
    fun getStatusBarHeight(context: Context): Float {
        val resourceId = context.applicationContext.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        var statusHeight = 0f
        if (resourceId > 0) {
            statusHeight = context.applicationContext.resources.getDimensionPixelSize(resourceId).toFloat()
        }
        return statusHeight
    }

    /**
     * Builds the config, calls init, then start. The outcome reaches only sdkCallback's log lines,
     * and nothing is returned to the caller.
     */
    fun initSdk() {
        val config = TTAdConfig.Builder()
            .appId(APP_ID)
            .appName(BottleApplication.application.getString(AppResources.string.app_name))
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(false)
            .directDownloadNetworkType(4)
            .supportMultiProcess(false)
            .customController(customController)
            .build()

        TTAdSdk.init(BottleApplication.application, config)
        TTAdSdk.start(sdkCallback)
    }

    /**
     * Answers the SDK's privacy queries with fixed values: both boolean queries return false, and
     * the privacy map carries a single entry.
     */
    val customController: TTCustomController = object : TTCustomController() {
        override fun alist(): Boolean = false

        override fun isCanUseAndroidId(): Boolean = false

        override fun userPrivacyConfig(): MutableMap<String, Any?> {
            val privacy: MutableMap<String, Any?> = HashMap()
            privacy["mcod"] = 0
            return privacy
        }
    }

    val sdkCallback = object : TTAdSdk.Callback {
        override fun fail(code: Int, msg: String?) {
            DebugLogger.logDebug(TAG, "广告sdk初始化失败, code = $code msg = $msg")
        }

        override fun success() {
            DebugLogger.logInfo(TAG, "广告sdk初始化成功")
        }
    }

    /**
     * Rounds to the nearest whole dp: 2406 px at density 2.75 gives 874.91 + 0.5, truncated to
     * 875.
     */
    fun pxToDp(context: Context, pxValue: Float): Int {
        val density = context.resources.displayMetrics.density
        val safeDensity = if (density <= 0f) 1f else density
        return (pxValue / safeDensity + .5f).toInt()
    }

    /**
     * The ad is shown as soon as it loads, through RewardVideoLoadListener, so callers get no
     * separate show step.
     */
    fun loadRewardVideoAd(
        activity: Activity,
        onLoadFinish: (success: Boolean) -> Unit,
        onReward: () -> Unit
    ) {
        val adNative = getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(REWARD_CODE_ID)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        adNative.loadRewardVideoAd(
            adSlot,
            RewardVideoLoadListener(
                activity = activity,
                onLoadFinish = onLoadFinish,
                onReward = onReward
            )
        )
    }

    fun loadSplashAd(
        activity: SplashActivity,
        onLoadFinish: (success: Boolean) -> Unit,
        onAddSplash: () -> Unit
    ) {
        val adNative = getAdManager().createAdNative(activity)
        val splashWidthDp = getScreenWidthDp(activity)
        val splashWidthPx = getScreenWidthPx(activity)
        val screenHeightPx = getTotalScreenHeight(activity)
        // pxToDp returns an Int, so the height is rounded to whole dp while the width keeps its
        // fraction.
        val screenHeightDp = pxToDp(activity, screenHeightPx.toFloat()).toFloat()

        DebugLogger.logInfo(
            TAG,
            "splashWidthDp = $splashWidthDp," +
                "splashWidthPx = $splashWidthPx," +
                "screenHeightPx = $screenHeightPx," +
                "screenHeightDp = $screenHeightDp"
        )

        // The express size is in dp and the image size in px; both use the full height including
        // the status bar.
        val adSlot = AdSlot.Builder()
            .setCodeId(SPLASH_CODE_ID)
            .setExpressViewAcceptedSize(splashWidthDp, screenHeightDp)
            .setImageAcceptedSize(splashWidthPx, screenHeightPx)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()

        // 3000 is passed as the SDK's timeout argument for this splash load.
        adNative.loadSplashAd(
            adSlot,
            SplashAdCallback(
                splashActivity = activity,
                onLoadFinish = onLoadFinish,
                onAddSplash = onAddSplash
            ),
            3000
        )
    }

    class SplashAdCallback(
        splashActivity: SplashActivity,
        val onLoadFinish: (Boolean) -> Unit,
        val onAddSplash: () -> Unit
    ) : TTAdNative.CSJSplashAdListener {

        /**
         * A weak reference lets a pending load finish without keeping a destroyed splash activity
         * reachable.
         */
        val activityRef = WeakReference(splashActivity)

        override fun onSplashLoadSuccess(ad: CSJSplashAd) {
            DebugLogger.logInfo(TAG, "开屏素材加载成功")
        }

        override fun onSplashLoadFail(error: CSJAdError) {
            DebugLogger.logDebug(
                TAG,
                "开屏素材加载失败 msg = ${error.msg},code = ${error.code}"
            )
            // Every failure path reports false. A successful material load reports nothing and
            // leaves the outcome to the render callbacks.
            onLoadFinish(false)
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            DebugLogger.logInfo(TAG, "开屏素材渲染成功，可以展示开屏")
            if (ad == null) {
                onLoadFinish(false)
                return
            }

            // A null ad or a missing or destroyed activity reports false instead of showing.
            val activity = activityRef.get()
            if (activity == null || activity.isDestroyed) {
                onLoadFinish(false)
                return
            }

            // onAddSplash runs before the root is cleared, so the ad view ends up as the root's
            // only child. The interaction listener attached afterward is what later reports true.
            onAddSplash()
            activity.binding.root.removeAllViews()
            ad.showSplashView(activity.binding.root)
            ad.setSplashAdListener(SplashInteractionListener(onLoadFinish))
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError) {
            DebugLogger.logDebug(
                TAG,
                "开屏素材渲染失败，msg = ${error.msg},code = ${error.code}"
            )
            onLoadFinish(false)
        }
    }

    class SplashInteractionListener(
        val onLoadFinish: (Boolean) -> Unit
    ) : CSJSplashAd.SplashAdListener {
        override fun onSplashAdClick(ad: CSJSplashAd) {
            DebugLogger.logInfo(TAG, "开屏广告点击")
        }

        override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
            DebugLogger.logInfo(TAG, "开屏广告关闭")
            // This is the splash flow's only success report, made whatever closeType is, so the
            // caller continues only after the ad is dismissed.
            onLoadFinish(true)
        }

        override fun onSplashAdShow(ad: CSJSplashAd) {
            DebugLogger.logInfo(TAG, "开屏广告展示")
        }
    }

    class RewardVideoLoadListener(
        activity: Activity,
        val onLoadFinish: (Boolean) -> Unit,
        val onReward: () -> Unit
    ) : TTAdNative.RewardVideoAdListener {

        /**
         * Held weakly for the same reason as in the splash callback: the show step skips a
         * collected or destroyed activity.
         */
        val activityRef = WeakReference(activity)

        private var loadHandled = false

        override fun onError(code: Int, msg: String?) {
            DebugLogger.logDebug(TAG, "激励视频广告加载失败 code = $code msg = $msg")
            onLoadFinish(false)
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            handleRewardLoad(ad)
        }

        /**
         * The overload without an ad is ignored; only the callbacks that carry the ad can trigger
         * showing.
         */
        override fun onRewardVideoCached() {
        }

        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            handleRewardLoad(ad)
        }

        /**
         * Reports success before checking the activity, so a load still counts as finished even
         * when the activity is gone and the ad is never shown. Both load callbacks funnel through
         * here, and only the first is handled.
         */
        private fun handleRewardLoad(ad: TTRewardVideoAd?) {
            if (loadHandled) {
                return
            }
            loadHandled = true
            onLoadFinish(true)
            val activity = activityRef.get()
            if (activity == null || activity.isDestroyed) {
                return
            }
            // With a null ad, the safe calls do nothing, so success has already been reported but
            // nothing is shown. The listener is attached before showing so it is in place when
            // playback starts.
            ad?.setRewardAdInteractionListener(RewardInteractionListener(onReward))
            ad?.showRewardVideoAd(activity)
        }
    }

    class RewardInteractionListener(
        val onReward: () -> Unit
    ) : TTRewardVideoAd.RewardAdInteractionListener {

        override fun onAdShow() {
            DebugLogger.logInfo(TAG, "激励视频广告展示")
        }

        override fun onAdVideoBarClick() {
            DebugLogger.logInfo(TAG, "激励视频广告点击")
        }

        /**
         * Close, skip and video errors only log. The caller hears about a finished video only
         * through onReward.
         */
        override fun onAdClose() {
            DebugLogger.logInfo(TAG, "激励视频广告关闭")
        }

        override fun onVideoComplete() {
            DebugLogger.logInfo(TAG, "激励视频广告播放完成")
        }

        override fun onVideoError() {
            DebugLogger.logInfo(TAG, "激励视频广告播放出错")
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            code: Int,
            msg: String?
        ) {
        }

        override fun onSkippedVideo() {
            DebugLogger.logInfo(TAG, "激励视频广告跳过")
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extra: Bundle?) {
            DebugLogger.logInfo(TAG, "激励视频广告奖励到达")
            // Invalid reward arrivals are logged but never reach the caller.
            if (isRewardValid) {
                onReward()
            }
        }
    }
}
