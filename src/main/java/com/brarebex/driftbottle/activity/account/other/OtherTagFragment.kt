/*
 * Shows a member's tags in a six-span grid. Each chip's width grows with the length of its tag
 * name. The member id comes from the arguments. The view model loads the tags, and its LiveData
 * output is copied into the fragment's tags list, which the inner adapter and the span lookup both
 * read directly. When the viewed id equals the logged-in user's id, tapping or long-pressing a tag
 * opens a dialog. The dialog's callback either marks that tag as the only current one or removes
 * it, and then the whole list is handed back to saveUserTag.
 */
package com.brarebex.driftbottle.activity.account.other

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.utils.RandomColors
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.databinding.HolderMyTagBinding
import com.brarebex.driftbottle.databinding.LayoutDataBinding
import com.brarebex.driftbottle.obj.UserTagObj
import session.UserSession
import kotlin.math.min

/**
 * OtherTagFragment 是一个用于展示和管理用户标签的 Fragment。
 * 它允许用户查看他人的标签；若查看的是自己的标签页，还可以设置当前标签或删除标签。
 */
class OtherTagFragment : BaseFragment<LayoutDataBinding, OtherTagViewModel>() {

    // 要查看的用户ID
    private val memberId by lazy { readMemberArg() }

    /**
     * This one list is given to BaseAdapter and indexed by the span lookup and bindItem, so it is
     * only ever changed in place.
     */
    private val tags: ArrayList<UserTagObj.UserTag> = arrayListOf()
    var adapter: UserTagAdapter? = null

    companion object {
        /**
         * 创建 OtherTagFragment 的新实例。
         * @param memberId 要查看的用户ID。
         */
        fun newInstance(memberId: String): OtherTagFragment {
            return OtherTagFragment().apply {
                arguments = Bundle().apply {
                    putString("memberId", memberId)
                }
            }
        }
    }

    override fun initView() {
        // 初始化适配器
        adapter = context?.let { UserTagAdapter(it).apply { longClickEnabled = true } }
        // 设置RecyclerView的布局管理器和适配器
        val manager = GridLayoutManager(context, 6)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The span count is (length + 1) / 3 + 1 using integer division, capped at 6. For
                // example, a 1-character name takes 1 span, 5 characters take 3 spans (half a
                // row), 16 characters take 6 spans, and 20 characters would give 7 but are capped
                // to 6.
                return min(((tags[position].tag_name.length + 1) / 3 + 1), 6)
            }
        }
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        // 加载用户标签
        this.viewModel.getUserTag(memberId, false)
    }

    override fun initData() {
        // 监听标签数据的变化
        viewModel.userTagLiveData.observe(viewLifecycleOwner) { onTagsChanged(it) }
    }

    // 从Bundle中读取用户ID，默认为"unknown"
    private fun readMemberArg(): String {
        return arguments?.getString("memberId") ?: "unknown"
    }

    // 当标签数据发生变化时，更新UI
    private fun onTagsChanged(obj: UserTagObj?) {
        // A null object is treated the same as an empty tag list.
        updateTags(obj?.list)
    }

    // 更新标签数据，并根据是否有标签来显示或隐藏提示信息
    private fun updateTags(list: ArrayList<UserTagObj.UserTag>?) {
        tags.clear()
        if (!list.isNullOrEmpty()) {
            tags.addAll(list)
        }
        // The tip is shown only when there are no tags.
        binding.tvNotFound.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        // If no user is logged in, the id comparison fails, so the generic no-data text is used.
        binding.tvNotFound.setText(
            if (memberId == UserSession.getUserInfo()?.id)
                AppResources.string.tips_no_found_user_tag
            else
                AppResources.string.tips_no_found_data)
        adapter?.notifyDataSetChanged()
    }

    /**
     * UserTagAdapter 是一个用于适配用户标签的 RecyclerView 适配器。
     */
    inner class UserTagAdapter(val context: Context) : BaseAdapter<UserTagObj.UserTag>(context, tags, AppResources.layout.holder_my_tag) {

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val binding = HolderMyTagBinding.bind(holder.itemView)
            val item = tags[position]
            // 设置标签名和数量
            binding.tvTagName.text = item.tag_name
            // A random colour is picked on every bind, so a chip's colour can change when it is
            // rebound.
            binding.tvTagName.setDefaultColor(context.getColor(RandomColors.randomTranslateSmallColor()))
            // A count of 3 is shown as "x3".
            binding.tvTagCount.text = "x" + item.tag_count
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            // 如果是自己的标签页，允许用户将某个标签设置为当前标签
            if (memberId != UserSession.getUserInfo()?.id) {
                // When viewing someone else's page, a tap does nothing beyond the base class
                // handling.
                return
            }
            // onTagClicked is passed to the dialog as its callback, together with the position
            // captured at the time of the tap.
            viewModel.showDialogWithButtons(
                AppResources.string.tips_as_self_tag)
            { onTagClicked(position) }
        }

        override fun onItemLongClick(position: Int) {
            super.onItemLongClick(position)
            // 如果是自己的标签页，允许用户删除标签
            if (memberId != UserSession.getUserInfo()?.id) {
                return
            }
            viewModel.showDialogWithButtons(
                AppResources.string.delete)
            { onTagRemoved(position) }
        }

        // 当标签被点击时，处理标签的点击事件
        private fun onTagClicked(position: Int) {
            val tagObj = tags[position]
            // If the tag is already current, only a success toast is shown and nothing is saved.
            if (tagObj.tag_current == 1) {
                viewModel.showToastRes(AppResources.string.tips_as_tag_success)
                return
            }

            // All flags are cleared first, so after this loop exactly one tag has tag_current set
            // to 1.
            for (item in tags) {
                item.tag_current = 0
            }
            tagObj.tag_current = 1
            // The full list is sent, not just the changed tag.
            this@OtherTagFragment.viewModel.saveUserTag(memberId, tags)
        }

        private fun onTagRemoved(position: Int) {
            // The tag is removed locally and the grid is refreshed before the shortened list is
            // saved.
            tags.removeAt(position)
            notifyDataSetChanged()
            this@OtherTagFragment.viewModel.saveUserTag(memberId, tags)
        }

    }


}
