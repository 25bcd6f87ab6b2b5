/*
 * Shows a ranking of pairs for three periods (day, month and all), with the top three in fixed
 * header slots and every later entry in a RecyclerView. Three ViewModel LiveData streams fill
 * `dayList`, `monthList` and `allList`. `updateRanking` copies the selected tab's list into
 * `currentList`, fills the header through `bindTopRank` and refreshes the adapter. The inner
 * adapter reads `currentList` directly, starting after its first three entries. `initView` must
 * run its click setup before the final `callOnClick`, which selects the Day tab on start.
 */
package com.brarebex.driftbottle.activity.rank

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.FragmentRankCpBinding
import com.brarebex.driftbottle.databinding.HolderRankCpBinding
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.RankCpBean
import app.utils.DrawableUtils

class RankCpFragment : BaseFragment<FragmentRankCpBinding, RankCpViewModel>() {

    // 数据
    private val allList: ArrayList<RankCpBean.Ranklist> = arrayListOf()
    private val monthList: ArrayList<RankCpBean.Ranklist> = arrayListOf()
    private val dayList: ArrayList<RankCpBean.Ranklist> = arrayListOf()

    // 当前显示的数据列表
    private val currentList: ArrayList<RankCpBean.Ranklist> = arrayListOf()

    // ==================== 初始化 ====================

    override fun initData() {
        // `rankTwoLive` feeds `allList`, `rankOneLive` feeds `monthList` and `rankThreeLive` feeds
        // `dayList`. These observers only replace the stored list and do not redraw, so new data
        // appears on the next `refreshLive` event or tab click.
        viewModel.rankTwoLive.observe(viewLifecycleOwner) { bean: RankCpBean ->
            allList.clear()
            allList.addAll(bean.data.ranklist)
        }

        viewModel.rankOneLive.observe(viewLifecycleOwner) { bean: RankCpBean ->
            monthList.clear()
            monthList.addAll(bean.data.ranklist)
        }

        viewModel.rankThreeLive.observe(viewLifecycleOwner) { bean: RankCpBean ->
            dayList.clear()
            dayList.addAll(bean.data.ranklist)
        }

        viewModel.refreshLive.observe(viewLifecycleOwner) {
            // Passes the current selected states back in, so the same tab stays chosen. For
            // example, with Month selected this is (false, true, false) and `monthList` is shown
            // again.
            updateRanking(binding.tvDay.isSelected, binding.tvMonth.isSelected, binding.tvAll.isSelected)
        }
    }

    private var adapter: RankAdapter? = null

    /**
     * Every flag defaults to false, so a call naming one flag selects that tab and deselects the
     * others. If all three are false, `currentList` stays empty, every header slot is cleared and
     * the adapter reports zero rows.
     */
    private fun updateRanking(  day : Boolean = false,
                                 month :  Boolean = false, all :  Boolean = false) {
        binding.tvDay.setSelected( day)
        binding.tvMonth.setSelected( month)
        binding.tvAll.setSelected( all)

        // The list is cleared and refilled in place rather than reassigned, because the inner
        // adapter's `bindItem` and `getItemCount` read this same field.
        currentList.clear()
        if (binding.tvDay.isSelected) {
            currentList.addAll(dayList)
        } else if (binding.tvMonth.isSelected) {
            currentList.addAll(monthList)
        } else if (binding.tvAll.isSelected) {
            currentList.addAll(allList)
        }

        // With fewer than three entries, the header slots past the end are cleared.
        bindTopRank(0)
        bindTopRank(1)
        bindTopRank(2)

        adapter?.notifyDataSetChanged()
    }

    /**
     * Maps index 0, 1 or 2 to the first, second or third header views; any other index returns
     * without touching the views.
     */
    private fun bindTopRank(i: Int) {
        val bean = currentList.getOrNull(i)

        val ivHead1: AppCompatImageView
        val ivHead2: AppCompatImageView
        val tvName1: TextView
        val tvName2: TextView
        val tvRank: TextView

        when (i) {
            0 -> {
                ivHead1 = binding.imageFirst01
                ivHead2 = binding.imageFirst02
                tvName1 = binding.tvNicknameFirst01
                tvName2 = binding.tvNicknameFirst02
                tvRank = binding.tvRankFirst
            }
            1 -> {
                ivHead1 = binding.imageSecond01
                ivHead2 = binding.imageSecond02
                tvName1 = binding.tvNicknameSecond01
                tvName2 = binding.tvNicknameSecond02
                tvRank = binding.tvRankSecond
            }
            2 -> {
                ivHead1 = binding.imageThree01
                ivHead2 = binding.imageThree02
                tvName1 = binding.tvNicknameThree01
                tvName2 = binding.tvNicknameThree02
                tvRank = binding.tvRankThree
            }
            else -> return
        }

        // This index is past the end of the list, so the slot is cleared.
        if (bean == null) {
            ivHead1.setImageDrawable(null)
            ivHead2.setImageDrawable(null)
            tvName1.setText("")
            tvName2.setText("")
            tvRank.setText("")
            return
        }

        tvRank.setText(bean.score.toString())

        val infoList = bean.info
        // An entry with fewer than two info items gets only its score written. Its avatars and
        // nicknames are left as they were set before.
        if (infoList.isNullOrEmpty() || infoList.size < 2) return

        val info1 = infoList[0]
        val info2 = infoList[1]

        // Each header place gets its own avatar border color. The `else` branch is not reached
        // here, because `i` is already limited to 0..2 above.
        val borderColor = when (i) {
            0 -> Color.parseColor("#FEBF4F")
            1 -> Color.parseColor("#C2C5C8")
            2 -> Color.parseColor("#E5B790")
            else -> Color.TRANSPARENT
        }

        // 第一个头像
        val imageObj1 = ImageObj(2, 1, RankingViewModel.avatarUrlOf(info1))
        // Header avatars use a border width of 4, while list rows below use a width of 1 with a
        // fixed color.
        imageObj1.optionAutoGif = true
        imageObj1.borderWith = 4
        imageObj1.borderColor = borderColor
        DrawableUtils.loadImage(ivHead1, imageObj1)

        // 第二个头像
        val imageObj2 = ImageObj(2, 1, RankingViewModel.avatarUrlOf(info2))
        imageObj2.optionAutoGif = true
        imageObj2.borderWith = 4
        imageObj2.borderColor = borderColor
        DrawableUtils.loadImage(ivHead2, imageObj2)

        // 昵称
        tvName1.setText(RankingViewModel.nicknameOf(info1))
        tvName2.setText(RankingViewModel.nicknameOf(info2))
    }

    // ==================== 视图 ====================

    override fun initView() {
        binding.tvDay.setOnClickListener {
            updateRanking(day = true)
        }

        binding.tvMonth.setOnClickListener {
            updateRanking(month = true)
        }

        binding.tvAll.setOnClickListener {
            updateRanking(all = true)
        }

        // `adapter` stays null if the fragment has no context; `updateRanking` then skips the
        // notify through its safe call.
        adapter = context?.let { RankAdapter(it) }
        binding.recyclerView.setLayoutManager(CustomLayoutManager(1, 1))
        binding.recyclerView.setAdapter(adapter)

        // Runs the Day listener, which selects Day and fills the views. It comes after the adapter
        // is attached, so that first refresh reaches the adapter.
        binding.tvDay.callOnClick()
    }

    // ==================== 内部类：RecyclerView Adapter ====================

    inner class RankAdapter(context: Context) : BaseAdapter<RankCpBean.Ranklist>(
        context, currentList, R.layout.holder_rank_cp
    ) {
        override fun bindItem(holder: BaseViewHolder, i: Int ) {
            // Row position `i` shows entry `i + 3`, because the first three entries are in the
            // header. For example, position 0 shows the fourth entry and is labelled 4 on the next
            // label.
            val bean = currentList[i + 3]
            // The item binding is obtained reflectively through its static bind(View)
            val holderBinding = HolderRankCpBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as HolderRankCpBinding

            holderBinding.tvFloor.setText((i + 4).toString())
            holderBinding.tvRank.setText(bean.score.toString())

            val infoList = bean.info
            // As in the header, an entry with fewer than two info items keeps only its floor and
            // score. The avatar and nickname views keep whatever this row was bound with before.
            if (infoList.isNullOrEmpty() || infoList.size < 2) return

            val info1 = infoList[0]
            val info2 = infoList[1]

            // 第一个头像
            val imageObj1 = ImageObj(2, 1, RankingViewModel.avatarUrlOf(info1))
            imageObj1.optionAutoGif = true
            imageObj1.borderWith = 1
            imageObj1.borderColor = Color.parseColor("#000000")
            DrawableUtils.loadImage(holderBinding.imageHead01, imageObj1)

            // 第二个头像
            val imageObj2 = ImageObj(2, 1, RankingViewModel.avatarUrlOf(info2))
            imageObj2.optionAutoGif = true
            imageObj2.borderWith = 1
            imageObj2.borderColor = Color.parseColor("#000000")
            DrawableUtils.loadImage(holderBinding.imageHead02, imageObj2)

            // 昵称
            holderBinding.tvNickname01.setText(RankingViewModel.nicknameOf(info1))
            holderBinding.tvNickname02.setText(RankingViewModel.nicknameOf(info2))
        }

        /**
         * For example, 5 entries give 2 rows, and 2 entries give 0 rows.
         */
        override fun getItemCount(): Int {
            // The first three entries are shown in the header, never a negative count
            return (currentList.size - 3).coerceAtLeast(0)
        }
    }
}
