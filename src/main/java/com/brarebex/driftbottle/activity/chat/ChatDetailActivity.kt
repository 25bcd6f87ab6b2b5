package com.brarebex.driftbottle.activity.chat

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.ViewModelProviders
import app.chat.provider.RongYunHelper
import app.utils.ActivityLauncher
import app.utils.DateUtils
import app.utils.DrawableUtils
import app.utils.LocalFileUtils
import app.utils.SPUtil
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityChatDetailBinding
import dialog.AllDialog
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel
import io.rong.imkit.userinfo.RongUserInfoManager

/**
 * 聊天详细页面
 *
 */
class ChatDetailActivity : BaseActivity<ActivityChatDetailBinding, ChatDetailViewModel>() {


    /**
     * 保证 saveDraftOnce 只执行一次
     */
    @Volatile
    private var draftSaved = false

    private val conversationFragment: MyConversationFragment by lazy {
        createConversationFragment()
    }

    private val messageViewModel: MessageViewModel by lazy {
        createMessageViewModel()
    }

    private var isEditMode: Boolean = false

    private val attachListener = FragmentOnAttachListener {
            _, fragment ->
        onFragmentAttached(fragment)
    }

    override fun initViewModel() {
        viewModel.portraitClickEvent.observe(this, ::openChatWith)
        viewModel.giftEvent.observe(this) { openProfile() }
        viewModel.userTagEvent.observe(this, ::onUserTagEvent)
        viewModel.chatEvent.observe(this, ::setTitleText)
        viewModel.noticeEvent.observe(this) { addPluginOnReady() }
        viewModel.alertEvent.observe(this, ::showNotify)
    }

    override fun initView() {
        // 初始化账户 icon
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftToLeft = binding.layoutActionBar.tvRight.id
        layoutParams.rightToRight = binding.layoutActionBar.tvRight.id
        layoutParams.topToTop = binding.layoutActionBar.tvRight.id
        layoutParams.bottomToBottom = binding.layoutActionBar.tvRight.id
        val accountIcon = AppCompatImageView(this)
        val accountDrawable = DrawableUtils.createTintedDrawable(
            this,
            R.mipmap.bt_account,
            R.color.nm_black_white,
            R.color.main,
            R.color.main_2,
        )
        accountIcon.setImageDrawable(accountDrawable)
        accountIcon.setOnClickListener {
            openChatWith(viewModel.targetId)
        }
        binding.layoutActionBar.root.addView(accountIcon, layoutParams)

        // 获取并设置聊天 ID
        viewModel.targetId = intent.getStringExtra("targetId")

        binding.layoutActionBar.tvLeft.setOnClickListener { onBackRequested() }
        // bind event
        binding.layoutNotify.setOnClickListener {
            binding.layoutNotify.visibility = View.GONE
            SPUtil.putValue("chat_notify_time", DateUtils.now())
        }
        // 获取要招呼或者漂流瓶的草稿
        intent.extras?.let {
            val bottleDraft = it.getString("bundle_bottle_local_msg", "")
            viewModel.bottleExtra = bottleDraft
            val greetDraft = it.getString("bundle_greet_local_msg", "")
            viewModel.greetExtra = greetDraft
        }

        supportFragmentManager.addFragmentOnAttachListener(attachListener)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, conversationFragment, TAG)
            commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 保存草稿
        saveDraftOnce()
        supportFragmentManager.removeFragmentOnAttachListener(attachListener)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 按下返回
            onBackRequested()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override val isImagePickerEnabled: Boolean get() = true

    override fun handleImagePicked(uri: Uri?, requestCode: Int) {
        if (uri == null) return
        LocalFileUtils.copyImage(this, uri, {
            viewModel.setLoading(true)
        }, {
            viewModel.sendMediaFile(it.path, requestCode == 110)
        }, {
            it.printStackTrace()
            viewModel.setLoading(false)
            viewModel.showToast(it.message ?: "unknown error")
        })
    }

    override fun finish() {
        saveDraftOnce()
        super.finish()
    }
    override fun getTitleText(): String {
        intent.extras?.let {
            var title = it.getString("title", "")
            if (title.isNotEmpty() && !"null".equals(title, ignoreCase = true)) return title
            val userInfo = RongUserInfoManager.getInstance().getUserInfo(viewModel.targetId)
            if (userInfo != null) {
                title = userInfo.name
            }
            return title
        }
        return ""
    }

    /**
     * 打开对方的详情页
     */
    private fun openChatWith(targetId: String?) {
        targetId ?: return
        ActivityLauncher.openOtherDetail(this, targetId, true)
    }

    private fun openProfile() {

        ActivityLauncher.openMyGoldPay(this)
    }

    private fun openUserSettings() {

        ActivityLauncher.openUserSettings(this)
    }
    private fun saveDraftOnce() {
        // 未保存则保存并且置为已保存
        if (draftSaved) return
        viewModel.unregisterListeners()
        draftSaved = true
    }

    /**
     * conversationFragment 已添加时向插件面板添加插件
     */
    private fun addPluginOnReady() {
        if (conversationFragment.isAdded) {
            conversationFragment.rongExtension.pluginBoard.addPlugin(RongYunHelper.DestructImagePlugin())
        }
    }
    /**
     * 展示提醒通知
     */
    private fun showNotify(content: String) {
        binding.layoutNotify.visibility = View.VISIBLE
        binding.tvNotify.text = content
        binding.tvNotify.isSelected = true
    }

    /**
     * 设置标题文本
     */
    private fun setTitleText(title: String) {
        binding.layoutActionBar.tvTitle.text = title
    }
    /**
     * 用户标签事件
     */
    private fun onUserTagEvent(uid: String?) {
        viewModel.observeFlows()
        AllDialog(this).showBottleSelectDialog(right = { openProfile() }, left = { openUserSettings() })
    }

    private fun onBackRequested() {
        if (isEditMode) {
            messageViewModel.quitEditMode()
        } else {
            finish()
        }
    }
    private fun createConversationFragment(): MyConversationFragment {
        return (supportFragmentManager.findFragmentByTag(TAG) as? MyConversationFragment)
            ?: MyConversationFragment()
    }

    private fun createMessageViewModel(): MessageViewModel {
        return ViewModelProviders.of(conversationFragment).get(MessageViewModel::class.java)
    }

    private fun onFragmentAttached(fragment: Fragment) {
        if (fragment !is ConversationFragment) return
        messageViewModel.IsEditStatusLiveData().observe(this) {
            isEditMode = it
        }
    }

    companion object {
        const val TAG = "ChatDetailActivity"
    }
}
