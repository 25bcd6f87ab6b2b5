/*
 * Application entry point that stores itself in a companion field and then, only in the main
 * process, registers an activity tracker, opens MMKV storage and pre-initialises Umeng. The theme
 * and the third-party SDKs start only when the stored allow_security flag is true. The tracker
 * keeps each created Activity in a shared stack with the newest at index 0, and topActivity,
 * getTopBaseActivity and the finish helpers read that stack. Logout and restart go through
 * finishAllActivities, and restartToSplash launches the splash screen before killing the current
 * process.
 */
package com.brarebex.driftbottle.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import com.brarebex.driftbottle.activity.splash.SplashActivity
import ads.pangle.PangleAdsHelper
import app.chat.provider.RongYunHelper
import app.utils.CrashReporter
import app.utils.DebugLogger
import app.utils.SPUtil
import app.utils.ThemeUtils
import app.utils.ViolationUtils
import java.util.Stack

class BottleApplication : Application() {

    private val lifecycleCallbacks: ActivityLifecycleCallbacks = ActivityTracker()

    override fun onCreate() {
        super.onCreate()
        // Assigned before the process check, so the companion accessors work in every process,
        // including secondary ones that return early below.
        application = this
        DebugLogger.logInfo("BottleApplication", "onCreate")
        // Secondary processes stop here, and none of the tracking, storage or SDK setup below runs
        // in them.
        if (isMainProcess().not()) {
            return
        }
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        //mmkv初始化
        application.getExternalFilesDir(null)?.let { MMKV.initialize(it.path) }
        // preInit only; the full UMConfigure.init runs in initSdks, behind the allow_security
        // check.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "umeng")
        // Defaults to false, so until the flag is stored as true this method applies no theme and
        // starts no SDK.
        if (SPUtil.get("allow_security", false)) {
            ThemeUtils.applyTheme(ThemeUtils.getTheme())
            initSdks()
        }
    }

    companion object {
        // 栈中保存全部Acitivity
        private val activityStack: Stack<Activity> = Stack()

        /*应用上下文*/
        lateinit var application: Application

        // The same application under the names its callers use.
        val instance: BottleApplication get() = application as BottleApplication

        fun instance(): BottleApplication = instance

        fun getContext(): BottleApplication = instance

        fun requireApplication(): Application = application

        fun appContext(): Context = application

        /**
         * Goes through the cast in instance, so it requires application to be a BottleApplication.
         */
        fun isMainProcess(): Boolean = instance.isMainProcess()

        private class ActivityTracker : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Inserted at index 0 rather than pushed: index 0 holds the newest Activity, which
                // is why topActivity reads firstElement.
                activityStack.add(0, activity)
                DebugLogger.logInfo("ActivityLifecycleCallbacks", "onActivityCreated = $activity")
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                // Removes the Activity wherever it sits, so one destroyed out of creation order is
                // still dropped.
                activityStack.remove(activity)
                DebugLogger.logInfo("ActivityLifecycleCallbacks", "onActivityDestroyed = $activity")
            }
        }

        /**
         * 获取当前Activity
         */
        val topActivity: Activity?
            get() = if (activityStack.isEmpty()) {
                null
            } else activityStack.firstElement()

        /* 获取BaseActivity */
        fun getTopBaseActivity(): BaseActivity<*, *>? {
            // Scans from newest to oldest and returns the most recent BaseActivity, skipping newer
            // Activities of other types.
            return activityStack.firstOrNull { it is BaseActivity<*, *> } as? BaseActivity<*, *>
        }

        /**
         * 结束所有Activity
         */
        @Synchronized
        fun finishAllActivities(): Boolean {
            // Returns false when nothing is tracked, so callers can tell that no screen was
            // closed.
            if (activityStack.size == 0) {
                return false
            }
            for (activity in activityStack) {
                // finish() only requests closing; the later onActivityDestroyed removes from a
                // stack that clear() has already emptied, which changes nothing.
                activity.finish()
            }
            activityStack.clear()
            return true
        }

        /**
         * 退出应用程序
         * @param restartApp 是否重启应用
         */
        fun logout(restartApp: Boolean = true) {
            // Order: chat disconnect, token removal, reset of post_device_id, then all screens
            // close; with restartApp false the process stays alive with no tracked activities.
            RongYunHelper.disconnectAndLogout()
            clearToken()
            SPUtil.putValue("post_device_id", false)
            finishAllActivities()
            if (!restartApp) return
            restartToSplash()
        }

        /**
         * 重置toke数据
         */
        fun clearToken() {
            SPUtil.removeValue("token")
        }

        /**
         * Called right after the main screen was requested (CLEAR_TOP); every screen tracked so
         * far is older than it, so they all close.
         */
        fun onBackToMain() {
            finishAllActivities()
        }

        /** Restarts from the splash screen, e.g. after a theme change. */
        fun reloadApp() {
            restartToSplash()
        }

        fun restartToSplash() {
            finishAllActivities()
            // Started from the application context, which is why NEW_TASK is added alongside
            // CLEAR_TOP.
            val intent = Intent(application, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
            // Kills the process right after startActivity, so the splash screen comes up in a new
            // process where companion state such as activityStack starts empty.
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        //第三方库初始化
        fun initSdks() {
            // Installs the emoji provider first, and disables Umeng statistics and logging before
            // UMConfigure.init runs.
            EmojiManager.install(GoogleEmojiProvider())
            //关闭友盟统计
            MobclickAgent.disable()
            //关闭友盟日志
            UMConfigure.setLogEnabled(false)
            //友盟最就配置
            UMConfigure.init(
                application,
                "YOUR_UMENG_APP_KEY",
                "umeng",
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            //微信
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
            // WeChat and QQ are given the same FileProvider authority for sharing files.
            PlatformConfig.setWXFileProvider("com.brarebex.driftbottle.FileProvider")
            //QQ
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
            PlatformConfig.setQQFileProvider("com.brarebex.driftbottle.FileProvider")
            // Reported as granted without a check; onCreate reaches this line only after
            // allow_security is true.
            Tencent.setIsPermissionGranted(true)
            ViolationUtils.createDeviceId()
            // 初始化穿山甲广告 sdk
            PangleAdsHelper.initSdk()
            // A failing crash-file upload is printed and swallowed, so initSdks still returns
            // normally.
            try {
                CrashReporter.uploadCrashFile()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    /**
     * 判断是否为主进程
     */
    private fun isMainProcess(): Boolean {
        // Finds this pid among the running app processes and compares that entry's process name
        // with the package name; the process named exactly after the package counts as main, and a
        // pid missing from the list gives false.
        val myPid = android.os.Process.myPid()
        val activityManager = application.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        for (processInfo in runningAppProcesses) {
            if (processInfo.pid == myPid) {
                return application.packageName == processInfo.processName
            }
        }
        return false
    }
}
