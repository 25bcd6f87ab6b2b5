/*
 * Shows the view model's system tags as a grid, under a prompt whose highlighted phrase opens
 * another screen to add a tag. initData observes the tag list and copies each emission into the
 * fragment's shared tags list. The adapter and the span-size lookup both read that list by
 * position. Tapping a tag posts its name on the event bus and finishes the host activity.
 */
package com.brarebex.driftbottle.activity.chat

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.eventbus.TagNameEvent
import app.utils.ActivityLauncher
import app.utils.RandomColors
import app.utils.ViewBindingFactory
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.databinding.FragmentUserTagBinding
import com.brarebex.driftbottle.databinding.HolderUserTagBinding
import com.brarebex.driftbottle.obj.SystemTagObj.SystemTag
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.math.min

class UserTagFragment: BaseFragment<FragmentUserTagBinding, UserTagViewModel>() {
    private var adapter: UserTagAdapter? = null

    private fun onAddTagClick(view: View) {
        context?.let { ActivityLauncher.openResponse(it, 5, null) }
    }

    /**
     * Single backing list handed to the adapter and indexed by getSpanSize, so it is cleared and
     * refilled in place instead of being reassigned.
     */
    private val tags = arrayListOf<SystemTag>()
    private fun onTagsLoaded(list: ArrayList<SystemTag>) {
        updateTags(list)
    }
    private fun updateTags(list: ArrayList<SystemTag>) {
        tags.clear()
        tags.addAll(list)
        // The adapter stays null when initView had no context; a full refresh is used because the
        // whole list is replaced.
        adapter?.notifyDataSetChanged()
    }
    override fun initData() {
        viewModel.getTags().observe(viewLifecycleOwner) { onTagsLoaded(it) }
    }

    override fun initView() {
        // The tag phrase is inserted into the prompt template, and the colour span below covers
        // its first occurrence in the formatted message.
        val message = getString(R.string.text_to_user_tag).format(getString(R.string.text_user_tag))
        val spannable = SpannableString(message)
        spannable.setSpan(
            context?.let { ForegroundColorSpan(it.getColor(R.color.main_2)) },
            message.indexOf(getString(R.string.text_user_tag)),
            message.indexOf(getString(R.string.text_user_tag)) + getString(R.string.text_user_tag).length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvToAddTag.text = spannable
        binding.tvToAddTag.setOnClickListener { onAddTagClick(it) }
        adapter = context?.let { UserTagAdapter(it) }
        val layoutManager = GridLayoutManager(context, 6)
        // Longer tag names (and ones with a badge) take more of the 6 grid columns
        layoutManager.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup(){
            // Example: a 5-character name that is neither hot nor recent gives 4, and 4/3+1 = 2
            // columns. The same name when hot gives 6, and 6/3+1 = 3 columns. Long names are
            // capped at all 6 columns.
            override fun getSpanSize(position: Int): Int {
                val t = tags[position]
                val realSpanCount = when {
                    t.tag_hot == 1 || viewModel.isRecentlyCreated(t.tag_create) -> t.tag_name.length + 1
                    else -> (t.tag_name.length-1)
                }
                return (min((realSpanCount / 3 + 1),6))
            }
        })
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    inner class UserTagAdapter(val context: Context): BaseAdapter<SystemTag>(context, tags, R.layout.holder_user_tag) {
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val binding = ViewBindingFactory.bindView<HolderUserTagBinding>(holder.itemView)
            val tag = tags[position]
            binding.tvTagName.text = tag.tag_name
            // A colour from RandomColors is fetched on every bind rather than stored per tag.
            binding.tvTagName.defaultColor = context.getColor(RandomColors.randomTranslateSmallColor())
            // Hot wins over recently created. Every branch resets both the text and the drawable,
            // because recycled holders keep the previous item's values.
            when {
                tag.tag_hot == 1 -> {
                    binding.tvTagCount.text = ""
                    binding.tvTagCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.bt_redu), null,null, null)
                }
                viewModel.isRecentlyCreated(tag.tag_create) -> {
                    binding.tvTagCount.text = "new"
                    binding.tvTagCount.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null)
                }
                else -> {
                    binding.tvTagCount.text = ""
                    binding.tvTagCount.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null)
                }
            }
        }
        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            // The chosen name is posted before the activity finishes, so the event is sent before
            // this screen closes.
            viewLifecycleOwner.lifecycleScope.launch {
                TagNameEvent.bus.post(TagNameEvent.TagEvent(tags[position].tag_name))
                activity?.finish()
            }
        }
    }
}
