/*
 * Shows the greetings a user has received, opens a chat with a sender, and marks greetings read or
 * deletes them, either one at a time by long press or as a batch chosen in edit mode. The view
 * model's greets LiveData refills the local greets list, and the inner adapter reads that list
 * directly, so each change to it is followed by an adapter notify. Edit mode is one flag: the
 * right action bar button turns it on and selects every item, tapping items toggles them, and
 * cancel turns it off and clears the selection. Both batch and single actions go through the view
 * model's two-button dialog.
 */
package com.brarebex.driftbottle.activity.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.provider.RongYunHelper
import extensions.setVisible
import extensions.setVisibleOrGone
import app.utils.DateUtils
import app.utils.DrawableUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityGreetHistoryBinding
import com.brarebex.driftbottle.databinding.HolderGreetBinding
import com.brarebex.driftbottle.obj.Greet
import com.brarebex.driftbottle.obj.ImageObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: 打招呼历史页
 */
@SuppressLint("NotifyDataSetChanged")
class GreetHistoryActivity : BaseActivity<ActivityGreetHistoryBinding, GreetHistoryViewModel>() {

    override fun getTitleText(): String = getString(R.string.text_make_greet_people)

    /**
     * Created in initView; users call it with ?. so a null adapter only skips the refresh.
     */
    private var adapter: GreetAdapter? = null

    // 打招呼对象集合.
    private val greets = ArrayList<Greet>()

    // 是否是编辑模式.
    private var isEditMode = false

    override fun initView() {
        binding.layoutData.run {
            tvNotFound.setText(R.string.tips_no_found_data)
            root.setBackgroundColor(resources.getColor(R.color.nm_white_black))
            // Long click is switched on so onItemLongClick below can offer single-item read or
            // delete.
            adapter = GreetAdapter(this@GreetHistoryActivity).apply {
                longClickEnabled = true
            }
            recyclerView.apply {
                layoutManager = CustomLayoutManager(1, 1)
                adapter = this@GreetHistoryActivity.adapter
            }
        }
        binding.layoutActionBar.tvRight.apply {
            setText(R.string.text_select_all)
            setTextColor(
                context.getColorStateList(R.color.nm_text_selector_black_white)
            )
            // The select-all button enters edit mode, and notifyEditMode then marks every greeting
            // selected, so all items start checked.
            setOnClickListener {
                isEditMode = true
                notifyEditMode()
            }
        }

        // Leaving edit mode makes notifyEditMode clear every selection flag.
        binding.tvCancel.setOnClickListener {
            isEditMode = false
            notifyEditMode()
        }

        binding.tvOk.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                // 获取选中的对象.
                val selectGreets = mutableListOf<Greet>()
                // The selection is copied when OK is pressed, so taps made while the dialog is
                // open do not change what it acts on.
                greets.map { if (it.isSelected) selectGreets.add(it) }
                // The first button marks the copied greetings read and the second removes them;
                // the extra true argument is passed only on these batch paths.
                viewModel.showDialogWithButtons(
                    R.string.tips_ask_doing,
                    R.string.all_read,
                    R.string.all_delete,
                    onClickListener1 = {
                        viewModel.read(selectGreets, true)
                    },
                    onClickListener2 = {
                        viewModel.remove(selectGreets, true)
                    }
                )
            }
        }
    }

    override fun initViewModel() {
        viewModel.apply {
            // 打招呼记录改变.
            greets.observe(this@GreetHistoryActivity) {
                // The list is refilled in place because the adapter was built around this same
                // list instance.
                this@GreetHistoryActivity.greets.clear()
                this@GreetHistoryActivity.greets.addAll(it)
                binding.layoutData.tvNotFound.visibility =
                    if (this@GreetHistoryActivity.greets.isEmpty()) View.VISIBLE else View.GONE
                adapter?.notifyDataSetChanged()
            }
            // 消息改变.
            messageData.observe(this@GreetHistoryActivity) {
                // Any message emission leaves edit mode by reusing the cancel handler.
                binding.tvCancel.callOnClick()
            }
        }
    }

    /**
     * 通知编辑模式改变.
     */
    private fun notifyEditMode() {
        // Selection flags are set off the main thread; the view updates switch to Main, because
        // views must be touched there.
        lifecycleScope.launch(Dispatchers.IO) {
            greets.forEach {
                it.isSelected = isEditMode
            }
            withContext(Dispatchers.Main) {
                binding.layoutActionBar.tvLeft.setVisibleOrGone(!isEditMode)
                binding.layoutActionBar.tvRight.setVisibleOrGone(!isEditMode)
                binding.tvCancel.setVisible(isEditMode)
                binding.tvOk.setVisible(isEditMode)
                // OK starts enabled because every item was just selected; notifySelect checks it
                // again after each toggle.
                binding.tvOk.setEnabled(isEditMode)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 有选中的对象时才允许确认.
     */
    private fun notifySelect() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Becomes true if any greeting is selected; unchecking the last checked item leaves it
            // false and disables OK.
            var enabled = false
            greets.forEach {
                if (it.isSelected) enabled = true
            }
            withContext(Dispatchers.Main) {
                binding.tvOk.setEnabled(enabled)
            }
        }
    }

    /**
     * 打招呼 Adapter.
     */
    inner class GreetAdapter(context: Context) : BaseAdapter<Greet>(
        context, greets, R.layout.holder_greet
    ) {
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            // Reads the activity's greets list, the same list handed to BaseAdapter.
            val greet = greets[position]
            // 获取条目 View.
            val binding = HolderGreetBinding.bind(holder.itemView)
            // 设置头像.
            DrawableUtils.loadImage(
                binding.imageView,
                ImageObj(2, 1, greet.head_picture)
                    .apply {
                        borderWith = 1
                        borderColor = Color.BLACK
                    }
            )
            // 设置昵称.
            binding.tvNickname.text = greet.nickname
            // 是否是未读.
            binding.viewNew.setVisible(greet.read == 0)
            // 设置内容.
            binding.tvContent.text = greet.content
            // 格式化创建时间.
            val time = DateUtils.format("yyyy-MM-dd HH:mm:ss", greet.create_time)
            // 设置时间.
            binding.tvTime.text = time
            // 是否是编辑模式.
            binding.imageCheck.setVisible(isEditMode)
            // 是否是选中状态.
            binding.imageCheck.isSelected = greet.isSelected
            // 设置点击事件.
            binding.btnMakeMessage.setOnClickListener {
                // For an unread greeting, the greeting is first inserted as an incoming message.
                // The chat then opens with its type, time and content, and finally the greeting is
                // marked read. Read greetings open the chat with null extras.
                val isUnread = greet.read == 0
                // Time is cut to whole seconds: 12345678 ms becomes 12345, so the message is
                // stamped 12345000 ms and the chat gets "12345".
                val time = DateUtils.now() / 1000
                if (isUnread) {
                    RongYunHelper.insertIncomingMessage(
                        greet.sender_id,
                        time * 1000,
                        greet.content,
                        "GreetMessage"
                    )
                }
                RongYunHelper.startConversation(
                    this@GreetHistoryActivity,
                    greet.sender_id,
                    greet.nickname,
                    if (isUnread) "GreetMessage" else null,
                    if (isUnread) time.toString() else null,
                    if (isUnread) greet.content else null
                )
                if (isUnread) viewModel.read(listOf(greet))
            }
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            val greet = greets[position]
            // Outside edit mode a tap does nothing here beyond the base handling.
            if (isEditMode) {
                // 更改选中状态.
                greet.isSelected = !greet.isSelected
                // Only the tapped row is rebound, and then notifySelect updates the OK button.
                notifyItemChanged(position)
                notifySelect()
            }
        }

        override fun onItemLongClick(position: Int) {
            super.onItemLongClick(position)
            // Long press is ignored in edit mode, so the single-item dialog does not clash with
            // batch selection.
            if (isEditMode) return
            val greet = greets[position]
            // The single-item form of the batch dialog; read and remove are called without the
            // true argument.
            viewModel.showDialogWithButtons(
                R.string.tips_ask_doing,
                R.string.read,
                R.string.delete,
                onClickListener1 = {
                    viewModel.read(listOf(greet))
                },
                onClickListener2 = { viewModel.remove(listOf(greet)) }
            )
        }
    }
}
