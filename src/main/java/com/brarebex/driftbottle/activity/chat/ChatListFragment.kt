package com.brarebex.driftbottle.activity.chat

import androidx.constraintlayout.widget.ConstraintLayout
import app.utils.ActivityLauncher
import app.utils.ScreenUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.databinding.FragmentChatListBinding
import com.brarebex.driftbottle.rongyun.MyConversationListFragment
import extensions.setVisible
import io.rong.imkit.conversationlist.model.BaseUiConversation

/**
 * 会话列表 fragment (对 [com.brarebex.driftbottle.rongyun.MyConversationListFragment] 做壳)
 *
 */
class ChatListFragment : BaseFragment<FragmentChatListBinding, ChatListViewModel>() {

    override fun initData() {
        viewModel.selectedConversation.observe(
            viewLifecycleOwner,
            ::onConversationSelected,
        )
        viewModel.unreadCount.observe(viewLifecycleOwner, ::onUnreadCountChanged)
    }

    override fun initView() {
        // 为状态栏留出顶部间距
        val statusParam = binding.layoutActionBar.root.layoutParams as ConstraintLayout.LayoutParams
        statusParam.topMargin = ScreenUtils.getStatusBarHeight()
        binding.layoutActionBar.root.layoutParams = statusParam

        binding.layoutActionBar.tvLeft.run {
            setText(R.string.text_clear)
            setTextColor(context.getColorStateList(R.color.nm_text_selector_black_white))
            setOnClickListener {
                viewModel.confirmClearChatList()
            }
        }
        binding.layoutActionBar.tvRight.run {
            setText(R.string.text_make_greet)
            setTextColor(context.getColorStateList(R.color.nm_text_selector_black_white))
            setOnClickListener {
                ActivityLauncher.openGreetHistory(this@ChatListFragment)
            }
        }
        binding.layoutActionBar.tvTitle.run {
            setTextColor(context.getColorStateList(R.color.nm_text_selector_black_white))
            setText(R.string.chat)
        }

        parentFragmentManager.beginTransaction().apply {
            replace(R.id.container, MyConversationListFragment())
            commit()
        }
    }

    private fun onConversationSelected(conversation: BaseUiConversation) {
        viewModel.showConversationMenu(requireContext(), conversation)
    }

    private fun onUnreadCountChanged(count: Int) {
        val text = ChatListViewModel.formatBadgeCount(count)
        binding.tvUnread.text = text
        binding.tvUnread.setVisible(text.isNotEmpty())
    }
}
