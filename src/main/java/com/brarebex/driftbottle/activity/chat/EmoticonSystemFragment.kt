/*
 * Shows a grid of emoticons split into a recent section and an all section, and passes each pick
 * or a delete tap to a listener. The view model's LiveData feeds updateEmoticons, which copies the
 * list, rebuilds recents from indexes stored under "recent_emoji", and refreshes the adapter. The
 * adapter uses a fixed shape: a header at 0, eight recent slots at 1-8, a header at 9, then every
 * emoticon from position 10 on. A click in the all section stores that emoticon's index as recent
 * before notifying the listener, but the recent rows on screen change only when updateEmoticons
 * runs again.
 */
package com.brarebex.driftbottle.activity.chat

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.databinding.FragmentSystemEmojiBinding
import com.brarebex.driftbottle.databinding.HolderEmoticonDescBinding
import com.brarebex.driftbottle.databinding.HolderEmoticonSystemBinding
import com.brarebex.driftbottle.obj.EmoticonObj
import org.json.JSONArray
import app.utils.SPUtil

class EmoticonSystemFragment : BaseFragment<FragmentSystemEmojiBinding, EmoticonSystemViewModel>() {

    private var adapter: EmoticonSystemAdapter? = null
    private val allEmoticons: ArrayList<EmoticonObj> = ArrayList()
    /**
     * Holds the emoticons at the stored indexes, in stored order, and the adapter reads slot i at
     * position i + 1.
     */
    private val recentEmoticons: ArrayList<EmoticonObj> = ArrayList(8)

    private var listener: EmoticonSelectListener? = null

    interface EmoticonSelectListener {
        fun onEmoticonSelected(emoticon: String)

        fun onDelete()
    }

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_RECENT = 2
        const val VIEW_TYPE_ALL = 3

        /**
         * Used when nothing has been saved yet, so the first eight emoticons act as recents.
         */
        const val DEFAULT_RECENT_JSON = "[0,1,2,3,4,5,6,7]"
    }

    override fun initView() {
        context?.let {
            adapter = EmoticonSystemAdapter(it)
            binding.recyclerView.layoutManager =
                GridLayoutManager(it, 8).apply {
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // Headers span all 8 columns and every other item takes one, so
                                // the eight recents fill exactly one row. These positions must
                                // match getItemViewType.
                                if (position == 0 || position == 9) {
                                    return 8
                                }

                                return 1
                            }
                        }
                }
            binding.recyclerView.adapter = adapter
        }

        binding.layoutDelete.setOnClickListener {
            listener?.onDelete()
        }
    }

    override fun initData() {
        viewModel.emoticonsLiveData.observe(viewLifecycleOwner) {
            updateEmoticons(it)
        }
    }

    private fun loadRecent(list: ArrayList<EmoticonObj>) {
        recentEmoticons.clear()

        val json = SPUtil.get("recent_emoji", DEFAULT_RECENT_JSON)

        // Returning here leaves recents empty, and then getItemCount reports 0, so the whole grid
        // stays blank.
        if (list.isEmpty() || json.isEmpty()) {
            return
        }

        val array = JSONArray(json)

        for (i in 0 until array.length()) {
            val index = array.getInt(i)
            // Stored indexes past the end of the list are skipped. For example, [0..7] with a
            // 5-item list gives 5 recents, and slots 6-8 show blank.
            if (list.size > index) {
                recentEmoticons.add(list[index])
            }
        }
    }

    /**
     * Keeps the stored list at a fixed length by dropping the oldest entry and appending the new
     * one. For example, picking 20 turns [0,1,...,7] into [1,2,...,7,20].
     */
    private fun saveRecent(index: Int) {
        val json = SPUtil.get("recent_emoji", DEFAULT_RECENT_JSON)

        val array = JSONArray(json)

        // An index already stored keeps its place, so picking it again does not move it to the
        // end.
        for (j in 0 until array.length()) {
            // 如果最近表情列表中存在该表情直接返回
            if (array.get(j) == index) {
                return
            }
        }

        // 移除最开始的表情
        array.remove(0)
        // 插入选中的表情
        array.put(index)

        val finalJson = array.toString()

        SPUtil.putValue("recent_emoji", finalJson)
    }

    private fun updateEmoticons(list: ArrayList<EmoticonObj>) {
        allEmoticons.clear()
        allEmoticons.addAll(list)
        loadRecent(list)
        // A full refresh is used because both the item count and every position may shift.
        adapter?.notifyDataSetChanged()
    }

    fun setListener(listener: EmoticonSelectListener?) {
        this.listener = listener
    }

    /**
     * As an inner class it passes the fragment's allEmoticons to BaseAdapter as its data, and it
     * reads recentEmoticons and listener directly.
     */
    inner class EmoticonSystemAdapter(context: Context) :
        BaseAdapter<EmoticonObj>(
            context,
            allEmoticons,
            com.brarebex.driftbottle.R.layout.holder_emoticon_system,
            com.brarebex.driftbottle.R.layout.holder_emoticon_desc,
            com.brarebex.driftbottle.R.layout.holder_emoticon_system,
        ) {
        override fun bindItem(
            holder: BaseViewHolder,
            position: Int,
        ) {
            when (getItemViewType(position)) {
                VIEW_TYPE_HEADER -> {
                    val headerHolder = HolderEmoticonDescBinding.bind(holder.itemView)
                    val desc =
                        if (position == 0) {
                            getString(com.brarebex.driftbottle.R.string.text_emoji_recent)
                        } else {
                            getString(com.brarebex.driftbottle.R.string.text_all_emoji)
                        }
                    headerHolder.tvEmoticonSystem.text = desc
                }

                VIEW_TYPE_RECENT -> {
                    val systemHolder = HolderEmoticonSystemBinding.bind(holder.itemView)
                    // getOrNull is used because fewer than eight recents can exist, and a missing
                    // slot shows an empty string.
                    val emoticon = recentEmoticons.getOrNull(position - 1)?.unicode ?: ""
                    systemHolder.tvEmoticonSystem.text = emoticon
                }

                VIEW_TYPE_ALL -> {
                    val systemHolder = HolderEmoticonSystemBinding.bind(holder.itemView)
                    // The first ten positions are headers and recents, so position 10 shows
                    // allEmoticons[0].
                    val emoticon = allEmoticons[position - 10].unicode
                    systemHolder.tvEmoticonSystem.text = emoticon
                }
            }
        }

        override fun getItemCount(): Int {
            // Needing both lists keeps the grid empty until recents have loaded, since recent
            // slots and headers assume data exists.
            return if (allEmoticons.isEmpty() || recentEmoticons.isEmpty()) {
                0
            } else {
                // Ten extra rows are the two headers and the 8 recent slots, e.g. 100 emoticons give
                // 110 rows.
                allEmoticons.size + 10
            }
        }

        override fun getItemViewType(position: Int): Int {
            // 第0项和第9项为分组标题
            if (position == 0 || position == 9) {
                return VIEW_TYPE_HEADER
            }

            // Positions 1-8 are recents, read as recentEmoticons[position - 1]; slots without a
            // recent stay blank.
            if (position < 9) {
                return VIEW_TYPE_RECENT
            }

            return VIEW_TYPE_ALL
        }

        /**
         * Header clicks match no branch below and do nothing beyond the base handling.
         */
        override fun onItemClick(position: Int) {
            super.onItemClick(position)

            when (getItemViewType(position)) {
                VIEW_TYPE_ALL -> {
                    // For example, position 15 maps to index 5. That index into the full list is
                    // what loadRecent later resolves.
                    val emoticonPosition = position - 10
                    saveRecent(emoticonPosition)
                    listener?.onEmoticonSelected(allEmoticons[emoticonPosition].unicode)
                }

                VIEW_TYPE_RECENT -> {
                    recentEmoticons.getOrNull(position - 1)?.let { listener?.onEmoticonSelected(it.unicode) }
                }
            }
        }
    }
}
