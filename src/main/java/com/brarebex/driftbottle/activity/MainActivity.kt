/*
 * The home screen puts four tab pages in a pager, each tab with a custom view. initView builds the
 * tabs, then connects chat, posts the device id and checks stored ban records. The chat unread
 * count feeds the chat tab's badge, and dynamic comment events plus a stored "settings_news" flag
 * feed the red dot on the me tab. The unread observer is added each time chat connects and removed
 * in onDestroy, and chatInitialised lives in the companion, so chat setup runs once per process.
 */
package com.brarebex.driftbottle.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import app.chat.provider.RongYunHelper
import app.eventbus.DynamicCommentEvent
import app.utils.DebugLogger
import app.utils.SPUtil
import app.utils.ViolationUtils
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.activity.account.AccountFragment
import com.brarebex.driftbottle.activity.chat.ChatListFragment
import com.brarebex.driftbottle.activity.chat.ChatListViewModel
import com.brarebex.driftbottle.activity.dynamic.DynamicFragment
import com.brarebex.driftbottle.activity.find.FindFragment
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.databinding.ActivityMainBinding
import com.brarebex.driftbottle.databinding.HolderMainTabBinding
import com.brarebex.driftbottle.db.AppDatabase
import com.brarebex.driftbottle.db.ShutDao
import io.rong.imkit.RongIM
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.launch
import session.UserSession

/**
 * 主界面：发现、动态、聊天、我的 四个标签页。进入时连接聊天服务、上传设备 ID，并检查本机的封禁记录。
 */
class MainActivity : BaseActivity<ActivityMainBinding, BaseViewModel>() {

    /** Page positions match the order of tabTitles and tabIcons. */
    private val tabTitles = intArrayOf(
        AppResources.string.find,
        AppResources.string.dynamic,
        AppResources.string.chat,
        AppResources.string.me
    )
    /**
     * Indexed in step with tabTitles, so both arrays need the same length and order.
     */
    private val tabIcons = intArrayOf(
        AppResources.mipmap.bt_weizhi,
        AppResources.mipmap.bt_dongtai_48,
        AppResources.mipmap.bt_tongzhi,
        AppResources.mipmap.bt_account
    )
    /**
     * Filled in initView in tab order, so an index equals its TAB_ constant; before that,
     * getOrNull makes badge and dot updates do nothing.
     */
    private val tabBindings = ArrayList<HolderMainTabBinding>()

    /**
     * Built on first use in initView. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown
     * page reaches the resumed state. Any position past TAB_CHAT gives AccountFragment.
     */
    private val pagerAdapter by lazy {
        object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = when (position) {
                TAB_FIND -> FindFragment()
                TAB_DYNAMIC -> DynamicFragment()
                TAB_CHAT -> ChatListFragment()
                else -> AccountFragment()
            }

            override fun getCount(): Int = tabTitles.size
        }
    }

    // 聊天未读总数显示在“聊天”标签的角标上
    private val unreadObserver = UnReadMessageManager.IUnReadMessageObserver { count ->
        val text = ChatListViewModel.formatBadgeCount(count)
        // An empty formatted count hides the badge; any other text shows it.
        tabBindings.getOrNull(TAB_CHAT)?.tvUnread?.apply {
            this.text = text
            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getContentLayoutType(): Int = 1

    override fun initView() {
        with(binding.viewPager) {
            adapter = pagerAdapter
            setCanScroll(false)
            setShowChangeAnim(false)
            // All four pages stay alive, so switching tabs does not rebuild them.
            offscreenPageLimit = 3
        }
        // This creates one tab per adapter page, so getTabAt(i) in the loop below finds a tab only
        // after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        for (i in tabTitles.indices) {
            val tab = HolderMainTabBinding.inflate(layoutInflater)
            tab.imageView.setImageResource(tabIcons[i])
            tab.tvTitle.setText(tabTitles[i])
            tab.tvUnread.visibility = View.GONE
            tab.viewNews.visibility = View.GONE
            binding.tabLayout.getTabAt(i)?.customView = tab.root
            tabBindings.add(tab)
        }
        // Sets the dot from the stored flag before any comment event arrives.
        showNewsDot(false)
        // Collected in lifecycleScope, so updates stop when the activity is destroyed.
        DynamicCommentEvent.launchCollect(lifecycleScope) { showNewsDot(it.pdlist.isNotEmpty()) }

        connectChat()
        ViolationUtils.postDeviceId()
        checkShut()
    }

    override fun initViewModel() {}

    /** “我的”标签的小红点：有新的动态评论或设置里有新内容时显示 */
    private fun showNewsDot(newComments: Boolean) {
        // Either source shows the dot; the stored flag counts as false when it is missing.
        val show = newComments || SPUtil.get("settings_news", false)
        tabBindings.getOrNull(TAB_ME)?.viewNews?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Sets the chat SDK up once per process, then connects with the stored chat token (ry_token). */
    private fun connectChat() {
        // The flag is in the companion, so a recreated activity skips init but still connects and
        // adds the observer again.
        if (!chatInitialised) {
            RongYunHelper.init(BottleApplication.application)
            chatInitialised = true
        }
        RongYunHelper.connect(object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                DebugLogger.logInfo(TAG, "chat connected: $userId")
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                DebugLogger.logError(TAG, "chat connect error: $errorCode")
            }
        })
        // Counts only private conversations; the same observer is removed in onDestroy.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE)
    }

    /** A ban stored on this device for the member or for the device shows the ban dialog. */
    private fun checkShut() {
        lifecycleScope.launch {
            // The member's record wins; only when there is none is the device checked, and a null
            // device id leaves shut null. A missing user id is looked up as "".
            val shut = ShutDao.isIdShut(UserSession.getUserInfo()?.id ?: "")
                ?: ViolationUtils.createDeviceId()?.let { deviceId ->
                    AppDatabase.database.shutDao.getByDeviceId(deviceId)?.apply { isDeviceReason = true }
                }
            // The dialog shows only when a record was found; isDeviceReason marks a device ban.
            shut?.let { ViolationUtils.showShutWithActions(this@MainActivity, it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver)
    }

    companion object {
        private const val TAG = "MainActivity"
        const val TAB_FIND = 0
        const val TAB_DYNAMIC = 1
        const val TAB_CHAT = 2
        const val TAB_ME = 3

        /**
         * Shared by every MainActivity instance in the process.
         */
        private var chatInitialised = false
    }
}
