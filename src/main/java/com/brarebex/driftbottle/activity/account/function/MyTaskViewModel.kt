/*
 * Tracks four daily reward tasks per user, keeping each task's progress count and claimed flag in
 * SPUtil under keys made of the user id plus a fixed suffix. The companion functions read, bump
 * and clear those values and need no view model instance. resetDailyTasks wipes them once per
 * calendar day and runs when the activity is created. scoreTask checks the score ceiling, runs the
 * scoring request, marks the task claimed, refreshes the user extension data, then posts to
 * taskResult so observers re-read the task states.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.db.AccountDao
import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import session.UserSession
import app.utils.DateUtils
import app.utils.SPUtil

class MyTaskViewModel: BaseViewModel() {
    /**
     * Carries no data; each null posted tells observers to refresh the task list from the stored
     * values.
     */
    val taskResult:MutableLiveData<String> by lazy { MutableLiveData<String>() }

    // 检测余额是否合法
    fun isScoreBelowLimit(): Boolean {
        // A missing user extension counts as a balance of 0, so the check passes.
        val score = UserSession.getUserExtend()?.score_balance?.toInt() ?: 0
        // The limit is exclusive: a balance of exactly 200 still passes, while 201 shows the tip
        // dialog and blocks the claim.
        if (score > MAX_SCORE_BALANCE) {
            showSingleDialogRes(R.string.tips_max_score, R.string.known, null)
            return false
        }

        return true
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        // The reset runs before the first post, so on a new day the initial render already sees
        // cleared counters.
        resetDailyTasks()
        taskResult.postValue(null)
    }

    // 完成任务
    fun scoreTask(taskName: String) {
        // Over the ceiling, nothing is requested and the loading state never changes.
        if (!isScoreBelowLimit()) return

        viewModelScope.launch {
            loadingHelper.scoreAdvertising()
                .flatMapConcat {
                    // The claimed flag is written only after scoreAdvertising emits; if it throws
                    // first, catch only hides loading and the task stays unclaimed.
                    setTaskClaimed(taskName, true)
                    loadingHelper.getUserExtend()
                }
                .onStart { setLoading(true) }
                .catch { setLoading(false) }
                .collect {
                    setLoading(false)
                    // Loading is cleared on each emission of the chained flow, then observers are
                    // told to refresh.
                    taskResult.postValue(null)
                }
        }
    }

    companion object {
        // 签到任务
        const val TASK_SIGN_IN = "SignIn"
        // 广告任务-穿山甲 1
        const val TASK_PANGLE_1 = "PangLe1"
        // 广告任务-穿山甲 2
        const val TASK_PANGLE_2 = "PangLe2"
        // 标签任务
        const val TASK_TAG = "Tag"

        // 签到任务 - 目标
        const val SIGN_IN_TARGET = 1
        // 广告任务-穿山甲 1 - 目标
        const val PANGLE_1_TARGET = 1
        // 广告任务-穿山甲 2 - 目标
        const val PANGLE_2_TARGET = 1
        // 用户标签 - 目标
        const val TAG_TARGET = 10

        // 领取最大积分余额
        const val MAX_SCORE_BALANCE = 200

        // 获取任务总数、任务目标
        fun getTaskCount(taskName: String): Int {
            // Unknown task names give -1, which callers can tell apart from a real count of 0.
            return when (taskName) {
                TASK_SIGN_IN -> SPUtil.get(UserSession.getUserInfo()?.id + "task_01_count", 0)
                TASK_PANGLE_1 -> SPUtil.get(UserSession.getUserInfo()?.id + "task_02_count", 0)
                TASK_PANGLE_2 -> SPUtil.get(UserSession.getUserInfo()?.id + "task_03_count", 0)
                TASK_TAG -> SPUtil.get(UserSession.getUserInfo()?.id + "task_04_count", 0)
                else -> -1
            }
        }

        fun getTaskTarget(taskName: String): Int {
            return when (taskName) {
                TASK_SIGN_IN -> SIGN_IN_TARGET
                TASK_PANGLE_1 -> PANGLE_1_TARGET
                TASK_PANGLE_2 -> PANGLE_2_TARGET
                TASK_TAG -> TAG_TARGET
                else -> -1
            }
        }

        // 判断是否已经领取任务
        fun isTaskClaimed(taskName: String): Boolean {
            return when (taskName) {
                TASK_SIGN_IN -> SPUtil.get(UserSession.getUserInfo()?.id + "task_01_get", false)
                TASK_PANGLE_1 -> SPUtil.get(UserSession.getUserInfo()?.id + "task_02_get", false)
                TASK_PANGLE_2 -> SPUtil.get(UserSession.getUserInfo()?.id + "task_03_get", false)
                TASK_TAG -> SPUtil.get(UserSession.getUserInfo()?.id + "task_04_get", false)
                else -> false
            }
        }

        fun setTaskCount(taskName: String, value: Int) {
            when (taskName) {
                TASK_SIGN_IN -> SPUtil.putValue(UserSession.getUserInfo()?.id + "task_01_count", value)
                TASK_PANGLE_1 -> SPUtil.putValue(UserSession.getUserInfo()?.id + "task_02_count", value)
                TASK_PANGLE_2 -> SPUtil.putValue(UserSession.getUserInfo()?.id + "task_03_count", value)
                TASK_TAG -> SPUtil.putValue(UserSession.getUserInfo()?.id + "task_04_count", value)
            }
        }

        // 设置任务领取状态
        fun setTaskClaimed(taskName: String, value: Boolean) {
            when (taskName) {
                TASK_SIGN_IN -> SPUtil.putValue(UserSession.getUserInfo()?.id + "task_01_get", value)
                TASK_PANGLE_1 -> SPUtil.putValue(UserSession.getUserInfo()?.id + "task_02_get", value)
                TASK_PANGLE_2 -> SPUtil.putValue(UserSession.getUserInfo()?.id + "task_03_get", value)
                TASK_TAG -> SPUtil.putValue(UserSession.getUserInfo()?.id + "task_04_get", value)
            }
        }

        // 任务总数增加
        fun incrementTaskCount(taskName: String) {
            val curCount = getTaskCount(taskName)
            val target = getTaskTarget(taskName)
            // Counting stops at the target: a tag count of 9 becomes 10, while 10 stays 10. An
            // unknown name compares -1 with -1 and keeps -1, and setTaskCount ignores it.
            setTaskCount(taskName, if (curCount < target) curCount + 1 else curCount)
        }

        fun resetDailyTasks() {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = DateUtils.now()
            // Hour, minute and second are zeroed, giving the start of today to compare against.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            val lastResetTime: Long = SPUtil.get(UserSession.getUserInfo()?.id + "task_reset_time", 0L)
            // The first call ever reads 0 and resets. The current time is then stored as the reset
            // time, so later calls on the same day skip until midnight passes.
            if (lastResetTime < calendar.timeInMillis) { // 清零任务相关SP
                setTaskClaimed(TASK_SIGN_IN, false)
                setTaskClaimed(TASK_PANGLE_1, false)
                setTaskClaimed(TASK_PANGLE_2, false)
                setTaskClaimed(TASK_TAG, false)
                setTaskCount(TASK_SIGN_IN, 0)
                setTaskCount(TASK_PANGLE_1, 0)
                setTaskCount(TASK_PANGLE_2, 0)
                setTaskCount(TASK_TAG, 0)
                // Besides the task keys, the reset deletes every stored account through
                // AccountDao, sets auth_count to 0 and sets bottle_custom to 3.
                AccountDao.deleteAllAccount()
                SPUtil.putValue(UserSession.getUserInfo()?.id + "auth_count", 0)
                SPUtil.putValue(UserSession.getUserInfo()?.id + "bottle_custom", 3)
                SPUtil.putValue(UserSession.getUserInfo()?.id + "task_reset_time", DateUtils.now())
            }
        }
    }
}
