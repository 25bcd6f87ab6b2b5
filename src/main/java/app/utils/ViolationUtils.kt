/*
 * Handles flagged accounts. postDeviceId sends the id from UMUtils.getUMId once, through
 * FileDownloader.uploadFile in a background coroutine, and a stored flag marks success.
 * isUserViolating screens another user against the signed-in session, local mute records and the
 * blocked list. The two dialog helpers show a shut record and either close the page or offer
 * logout, app exit and help.
 */
package app.utils

import android.app.Activity
import app.aliyun.oss.FileDownloader
import app.chat.provider.RongYunHelper
import session.UserSession
import com.umeng.commonsdk.utils.UMUtils
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.db.ShutDao
import com.brarebex.driftbottle.obj.Shut
import dialog.AllDialog
import kotlinx.coroutines.flow.catch

/**
 * 违规账号工具类
 * 用于处理违规用户相关的逻辑
 */
object ViolationUtils {

    const val POST_DEVICE_ID = "post_device_id"

    /**
     * 获取设备ID
     * 使用友盟ID
     */
    fun createDeviceId(): String? {
        val umId = UMUtils.getUMId(BottleApplication.application)
        DebugLogger.logError("createDeviceId", "umId = $umId")
        return umId
    }

    /**
     * 上传设备ID（如果尚未上传）
     * 使用异步方式上传
     */
    fun postDeviceId() {
        // The flag is set only after uploadFile emits, and errors are swallowed, so a failed
        // upload is retried on the next call; a null or empty id skips the upload.
        if (!SPUtil.get(POST_DEVICE_ID, false)) {
            val deviceId = createDeviceId()
            if (!deviceId.isNullOrEmpty()) {
                GlobalScopeUtils.startAsync {
                    FileDownloader.uploadFile(
                        FileDownloader.getSessionId(),
                        false,
                        false,
                        deviceId.toByteArray()
                    ).catch {
                        // 错误时不做任何处理，保持静默
                    }.collect {
                        // 标记设备ID已上传
                        SPUtil.putValue(POST_DEVICE_ID, true)
                    }
                }
            }
        }
    }

    /**
     * 检查用户是否为违规账号
     * @param id 用户ID
     * @param userGender 用户性别
     * @param isFriend 是否是朋友（默认true）
     * @return true表示违规，false表示正常
     */
    suspend fun isUserViolating(
        id: String,
        userGender: String,
        isFriend: Boolean = true
    ): Boolean {
        // 非朋友时，匹配到自己不算违规
        if (!isFriend) {
            // For non-friends the own-id check runs before the gender check, so matching oneself
            // returns false. For friends the same id returns true, through either the gender check
            // or the self check.
            if (id == UserSession.getUserInfo()?.id) {
                return false
            }
        }
        // 性别跟我一样
        if (userGender == UserSession.getUserInfo()?.gender) {
            return true
        }
        // 纯数字ID
        if (RongYunHelper.isDigitId(id)) {
            return true
        }
        // 匹配到自己
        if (id == UserSession.getUserInfo()?.id) {
            return true
        }
        // 存在禁言记录
        if (ShutDao.isIdShut(id) != null) {
            return true
        }
        // 本地屏蔽中
        if (UserSession.getBlockedIds().contains(id)) {
            return true
        }
        return false
    }

    /**
     * 显示违规对话框（仅提示模式）
     * 回调时关闭当前页面
     * @param activity 当前Activity
     * @param shut 禁止记录信息
     */
    fun showShutDialog(activity: Activity, shut: Shut) {
        val dialogHelper = AllDialog(activity)
        dialogHelper.showSingleShutDialog(shut) {
            activity.finish()
        }
    }

    /**
     * 显示违规对话框并提供处理选项
     * 提供三个回调：重置、退出、重新打开
     * @param activity 当前Activity
     * @param shut 禁止记录信息
     */
    fun showShutWithActions(activity: Activity, shut: Shut) {
        // The chat connection is dropped before the dialog appears, so it is already gone
        // whichever button the user picks.
        RongYunHelper.disconnectAndLogout()
        val dialogHelper = AllDialog(activity)
        dialogHelper.showShutSelfDialog(
            shut = shut,
            left = { BottleApplication.logout() },
            right = { BottleApplication.finishAllActivities() },
            appeal = { ActivityLauncher.openHelp(activity, false) }
        )
    }
}
