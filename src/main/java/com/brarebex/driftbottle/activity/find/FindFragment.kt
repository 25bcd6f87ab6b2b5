/*
 * Lets the user look up another user by a numeric id, keeps a horizontal list of past search
 * results, and offers shortcuts to the radar, bottle and ranking screens. A search goes from the
 * button to `viewModel.searchId`, and an id that comes back on `searchIdLiveData` opens that
 * user's detail screen. `historyLiveData` refills the fragment's `users` list, which the inner
 * adapter reads directly. Users arriving on the event bus are passed to the ViewModel to update
 * that history.
 */
package com.brarebex.driftbottle.activity.find

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.FragmentFindBinding
import com.brarebex.driftbottle.databinding.HolderSearchBinding
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.LoginBean

import app.eventbus.OthersInfoEvent
import extensions.setVisible
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.InputUtils
import app.utils.ScreenUtils

class FindFragment : BaseFragment<FragmentFindBinding, FindViewModel>() {

    /**
     * The same list instance is handed to `SearchAdapter` and read in `bindItem`, so it must be
     * changed in place (clear/addAll) and never reassigned.
     */
    private val users = ArrayList<LoginBean.UserInfo>()

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        //用户信息
        viewModel.searchIdLiveData.observe(viewLifecycleOwner) { userId ->
            ActivityLauncher.openOtherDetail(requireContext(), userId, false)
        }
        //搜索结果
        viewModel.historyLiveData.observe(viewLifecycleOwner) { list ->
            users.clear()
            // The whole list is replaced at once, so a full refresh is used instead of item-level
            // notifications; `searchAdapter?.` tolerates the adapter not being created yet.
            users.addAll(list)
            searchAdapter?.notifyDataSetChanged()
            // The not-found view is toggled by whether the new list is empty.
            binding.tvNotFound.setVisible(list.isEmpty())
        }

        // 监听事件总线
        OthersInfoEvent.launchCollect(viewLifecycleOwner.lifecycleScope) {
            // User info pushed over the event bus (a profile that loaded) is recorded in the search
            // history by the ViewModel.
            viewModel.updateSearchHistory(it.bean.data.user_info)
        }
    }

    override fun initView() {
        //输入时显示清空按钮
        binding.editSearch.addTextChangedListener(searchWatcher)
        //限制只能输入数字
        binding.editSearch.inputType = InputType.TYPE_CLASS_NUMBER
        //输入过滤和长度限制
        binding.editSearch.filters = arrayOf(InputUtils.spaceFilter, InputFilter.LengthFilter(8))

        // The clear icon gets one tinted drawable built from three colour resources.
        binding.imageSearchClear.background = DrawableUtils.createTintedDrawable(
            requireContext(), R.mipmap.bt_clear,
            R.color.nm_black_white, R.color.main, R.color.main_2
        )

        //清空搜索
        binding.imageSearchClear.setOnClickListener {
            // Emptying the text fires `searchWatcher`, which hides this clear button again.
            binding.editSearch.setText("")
        }
        //搜索
        binding.btnSearch.setOnClickListener {
            // Trimming makes whitespace-only input count as empty and show the toast instead of
            // searching.
            val condition = binding.editSearch.text.toString().trim()
            if (condition.isEmpty()) {
                viewModel.showToastRes(R.string.tips_content_empty_error)
                return@setOnClickListener
            }
            // Focus is dropped before the request is sent.
            binding.editSearch.clearFocus()
            viewModel.searchId(condition)
        }
        //雷达
        binding.layoutRadar.setOnClickListener {
            ActivityLauncher.radar(requireContext())
        }
        //捡瓶子
        binding.layoutBottle.setOnClickListener {
            ActivityLauncher.findBottle(requireContext())
        }
        //排行榜
        binding.layoutRanking.setOnClickListener {
            ActivityLauncher.openRank(requireContext())
        }
        //历史搜索
        searchAdapter = SearchAdapter(requireContext()).apply {
            // Each history item is sized so about 4.5 items fill 90% of the screen width, e.g.
            // 1080 px gives 1080 × 0.9 / 4.5 = 216 px.
            itemWidth = (ScreenUtils.getScreenWidth() * 0.9f / 4.5f).toInt()
        }
        binding.recyclerSearchHistory.layoutManager = CustomLayoutManager(1, 0)
        binding.recyclerSearchHistory.adapter = searchAdapter
        //清除搜索历史
        binding.imageDelete.setOnClickListener {
            viewModel.confirmDeleteHistory()
        }
    }

    /**
     * `binding` is only read inside the callbacks, when text actually changes, and not when this
     * object is created.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The clear button is shown only while the field holds text.
            binding.imageSearchClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Null until `initView` creates it.
     */
    private var searchAdapter: SearchAdapter? = null

    inner class SearchAdapter(val context: Context) :
        BaseAdapter<LoginBean.UserInfo>(
            context, users, R.layout.holder_search
        ) {


        /**
         * A new binding is made over the holder's existing view each time, and the data is read
         * from the shared `users` list by position.
         */
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            HolderSearchBinding.bind(holder.itemView).apply {
                with(users[position]) {
                    tvName.text = nickname
                    val imgInfo = ImageObj(2, 1, head_picture).apply {
                        borderWith = 1
                        borderColor = context.getColor(R.color.main)
                        ImageObj.getPlaceholder(gender)
                    }
                    DrawableUtils.loadImage(imageHead, imgInfo)
                }
            }
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            val userInfo = users[position]
            // A tap opens the same detail screen, with the same `false` flag, as a successful id
            // search.
            ActivityLauncher.openOtherDetail(context, userInfo.id, false)
        }
    }
}
