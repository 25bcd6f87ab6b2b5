package com.brarebex.driftbottle.activity.dynamic

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ActivityLauncher
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityDynamicDetailBinding
import com.brarebex.driftbottle.databinding.HolderCommentBinding
import com.brarebex.driftbottle.obj.CommentObj
import session.UserSession

/**
 * One dynamic (extra PD_ID) with its comments. SEARCH_TYPE is the list it was opened from (1 feed,
 * 2 my dynamics, 3 another member's), drawn as that list draws it. A comment click answers that
 * comment, or offers to delete it when it is the member's own. Deleting
 * the post ends the screen with RESULT_OK and the post's id under PD_ID.
 */
@SuppressLint("NotifyDataSetChanged")
class DynamicDetailActivity : BaseActivity<ActivityDynamicDetailBinding, DynamicDetailViewModel>() {

    private val comments = arrayListOf<CommentObj>()

    /** The comment being answered; null answers the post. */
    private var replyTo: CommentObj? = null

    override fun getTitleText(): String = getString(R.string.text_dynamic)

    private val commentAdapter by lazy { CommentAdapter() }

    override fun initView() {
        viewModel.dynamicId = intent.getIntExtra(ActivityLauncher.PD_ID, -1)
        binding.tvTips.visibility = View.GONE
        binding.recyclerView.layoutManager = CustomLayoutManager(1, RecyclerView.VERTICAL)
        binding.recyclerView.adapter = commentAdapter
        binding.tvSendCommit.setOnClickListener {
            val content = binding.editCommit.text.toString().trim()
            if (content.isEmpty()) return@setOnClickListener
            viewModel.resetComment(replyTo, content)
            binding.editCommit.setText("")
            replyTo = null
        }
    }

    override fun initViewModel() {
        viewModel.dynamicLiveData.observe(this) { item ->
            item ?: return@observe
            val mode = intent.getIntExtra(ActivityLauncher.SEARCH_TYPE, 1)
            DynamicAdapter(this, viewModel, arrayListOf(item), mode, null) {
                viewModel.confirmDeleteDynamic(it) { id ->
                    setResult(RESULT_OK, Intent().putExtra(ActivityLauncher.PD_ID, id))
                    finish()
                }
            }.bindItem(BaseViewHolder(binding.layoutDynamic.root), 0)
            comments.clear()
            item.comments?.let { comments.addAll(it) }
            commentAdapter.notifyDataSetChanged()
        }
    }

    private inner class CommentAdapter : BaseAdapter<CommentObj>(this@DynamicDetailActivity, comments, R.layout.holder_comment) {

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val comment = comments[position]
            with(HolderCommentBinding.bind(holder.itemView)) {
                tvNickname.text = comment.sn
                // An answer to a comment names the member answered.
                tvNews.visibility = if (comment.isFirstComment()) View.GONE else View.VISIBLE
                tvNews.text = "@" + comment.cn
                tvContent.text = comment.c
                tvNumber.text = "#" + (position + 1)
                tvTime.text = DynamicDetailRepository.formatTime(this@DynamicDetailActivity, comment.tm)
            }
        }

        override fun onItemClick(position: Int) {
            val comment = comments[position]
            val me = UserSession.getUserInfo()?.id
            if (comment.si == me) {
                viewModel.confirmDeleteComment(comment)
            } else {
                replyTo = comment
                binding.editCommit.hint = "@" + comment.sn
                binding.editCommit.requestFocus()
            }
        }
    }
}
