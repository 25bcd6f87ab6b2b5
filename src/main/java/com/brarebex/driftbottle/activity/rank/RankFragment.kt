/*
 * Shows one ranking split across a three-slot header and a RecyclerView, with day, month and
 * all-time tabs. The observers in initData copy each incoming list into dayRanks, monthRanks or
 * allRanks without redrawing. Redrawing happens when refreshLive fires or a tab is clicked, and
 * goes through applyFilter. applyFilter copies the chosen list into displayedRanks, fills the
 * header from its first three entries and lets RankAdapter show the rest. displayedRanks is
 * refilled in place because the adapter reads it directly.
 */
package com.brarebex.driftbottle.activity.rank

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.FragmentRankBinding
import com.brarebex.driftbottle.databinding.HolderRankBinding
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.RankBean
import app.utils.DrawableUtils

class RankFragment : BaseFragment<FragmentRankBinding,RankViewModel>() {
    private var adapter:RankAdapter? = null

    /**
     * Without arguments this is -1; with arguments but no rankType key, Bundle.getInt gives 0.
     */
    private val rankType by lazy { if (arguments != null) requireArguments().getInt("rankType") else -1 }

    companion object {
        fun newInstance(type: Int): RankFragment {
            val fragment = RankFragment()
            val bundle = Bundle().apply {
                putInt("rankType", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val allRanks = ArrayList<RankBean.Ranklist>()
    private val monthRanks = ArrayList<RankBean.Ranklist>()
    private val dayRanks = ArrayList<RankBean.Ranklist>()
    private val displayedRanks = ArrayList<RankBean.Ranklist>()

    override fun initData() {
        viewModel.setRankType(rankType)
        binding.apply {
            viewModel.allRankLive.observe(viewLifecycleOwner){bean ->
                allRanks.clear()
                allRanks.addAll(bean.data.ranklist)
            }
            viewModel.monthRankLive.observe(viewLifecycleOwner){bean ->
                monthRanks.clear()
                monthRanks.addAll(bean.data.ranklist)
            }
            viewModel.dayRankLive.observe(viewLifecycleOwner){bean ->
                dayRanks.clear()
                dayRanks.addAll(bean.data.ranklist)
            }
            viewModel.refreshLive.observe(viewLifecycleOwner){
                // Re-applies whichever tab is currently selected, so fresh data is shown without
                // changing the selection.
                applyFilter(tvDay.isSelected,tvMonth.isSelected,tvAll.isSelected)
            }
        }
    }

    override fun initView() {
        binding.apply {
            tvDay.setOnClickListener {
                applyFilter(day = true)
            }
            tvMonth.setOnClickListener {
                applyFilter(month = true)
            }
            tvAll.setOnClickListener {
                applyFilter(all = true)
            }
            // The adapter stays null if the fragment has no context here, and applyFilter then
            // skips the notify.
            adapter = context?.let { RankAdapter(it) }
            recyclerView.layoutManager = CustomLayoutManager(1, 1)
            recyclerView.adapter = adapter
            // Runs the day listener, so the day tab starts selected; until data arrives the lists
            // are empty and the header slots are cleared.
            binding.tvDay.callOnClick()
        }
    }

    /**
     * Only the flags passed in end up selected; if more than one is true the day list wins, then
     * month, and with none true displayedRanks stays empty.
     */
    private fun applyFilter(day: Boolean = false, month: Boolean = false, all: Boolean = false) {
        binding.apply {
            tvDay.isSelected = day
            tvMonth.isSelected = month
            tvAll.isSelected = all

            displayedRanks.clear()
            if (tvDay.isSelected) {
                displayedRanks.addAll(dayRanks)
            } else if (tvMonth.isSelected) {
                displayedRanks.addAll(monthRanks)
            } else if (tvAll.isSelected) {
                displayedRanks.addAll(allRanks)
            }
            // With fewer than three ranks, bindTopThree clears the header slots past the end.
            bindTopThree(0)
            bindTopThree(1)
            bindTopThree(2)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun bindTopThree(position: Int) {
        binding.apply {
            // The destructured names end in Three for every position; they shadow the binding's
            // own third-slot views, so below they mean whichever slot position picked.
            val (imageThree, tvNicknameThree, tvRankThree) = when(position){
                0 -> Triple(imageFirst, tvNicknameFirst, tvRankFirst)
                1 -> Triple(imageSecond, tvNicknameSecond, tvRankSecond)
                2 -> Triple(imageThree, tvNicknameThree, tvRankThree)
                else -> return
            }
            val ranklistX = displayedRanks.getOrNull(position)
            // A slot past the end of the list is cleared.
            if (ranklistX == null) {
                imageThree.setImageDrawable(null)
                tvNicknameThree.text = ""
                tvRankThree.text = ""
                return
            }
            val imageObj = ImageObj(2,1,RankingViewModel.avatarUrlOf(ranklistX.info))
            imageObj.optionAutoGif = true
            // Header avatars get a thicker border (5) than list rows (1).
            imageObj.borderWith = 5
            imageObj.borderColor = when(position){
                0->Color.parseColor("#FEBF4F")
                1->Color.parseColor("#C2C5C8")
                2->Color.parseColor("#E5B790")
                else->Color.TRANSPARENT
            }
            DrawableUtils.loadImage(imageThree, imageObj)
            tvNicknameThree.text = RankingViewModel.nicknameOf(ranklistX.info)
            tvRankThree.text = ranklistX.score.toString()
        }
    }

    // The first three ranks are shown in the header views, the list starts at the fourth.
    inner class RankAdapter(context:Context):BaseAdapter<RankBean.Ranklist>(context,
        displayedRanks, R.layout.holder_rank
    ){
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            // Adapter positions are offset by three past the header: position 0 shows
            // displayedRanks[3], the fourth entry, and tvFloor shows 4.
            val rankX = displayedRanks[position + 3]

            // Calls the binding class's static bind through reflection to wrap the already
            // inflated row view.
            val binding = HolderRankBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as HolderRankBinding
            binding.apply {
                tvFloor.text = (position + 4).toString()
                val imageObj = ImageObj(2,1,RankingViewModel.avatarUrlOf(rankX.info))
                imageObj.optionAutoGif = true
                imageObj.borderWith = 1
                imageObj.borderColor = Color.parseColor("#000000")
                DrawableUtils.loadImage(imageHead, imageObj)
                tvNickname.text = RankingViewModel.nicknameOf(rankX.info)
                tvRank.text = rankX.score.toString()
            }
        }

        override fun getItemCount(): Int {
            // Counts the entries beyond the first three, never negative: 10 ranks give 7 rows, 2
            // ranks give 0.
            return (displayedRanks.size - 3).coerceAtLeast(0)
        }

    }
}
