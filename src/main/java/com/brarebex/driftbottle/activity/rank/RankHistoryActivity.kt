/*
 * Shows a user's rank reward history grouped by calendar month. The activity reads a parcelable
 * award list from the intent extras and sorts it newest first. A background coroutine folds it
 * into MonthHistory groups, each with a coin total, then shows the newest month on the main
 * thread. Tapping the detail layout opens a bottom menu of month labels, and choosing one refills
 * the shared awardList behind the adapter. monthGroups, awardList and selectedIndex are shared by
 * the grouping, the menu and the adapter.
 */
package com.brarebex.driftbottle.activity.rank

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.activity.account.function.MyCashListViewModel
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityMyCashListBinding
import com.brarebex.driftbottle.databinding.HolderRankHistoryBinding
import com.brarebex.driftbottle.obj.GetSelfAward
import app.utils.DateUtils
import dialog.AllDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RankHistoryActivity : BaseActivity<ActivityMyCashListBinding, MyCashListViewModel>() {

    /**
     * One month's group: its yyyy-MM label, the summed gold_coin as text, and that month's awards
     * in newest-first order.
     */
    class MonthHistory(val timeYearAndMonth: String, val goldCoin: String, val list: ArrayList<GetSelfAward.Awardlist>)

    /**
     * Filled by groupAwardsByMonth on Dispatchers.Default and read afterwards on the main thread;
     * index 0 is the newest month.
     */
    private val monthGroups = ArrayList<MonthHistory>()
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val awardList = ArrayList<GetSelfAward.Awardlist>()
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Stays -1 until showMonth runs; it is passed to the month menu as the current selection.
     */
    private var selectedIndex = -1

    override fun initViewModel() {

    }

    override fun getTitleText(): String {
        return getString(AppResources.string.text_rank_reward_history)
    }

    override fun initView() {
        binding.layoutData.tvNotFound.setText(AppResources.string.tips_no_found_data)
        binding.layoutData.root.setBackgroundColor(resources.getColor(AppResources.color.nm_white_black))

        binding.layoutDetail.setOnClickListener { onDetailClicked(it) }

        historyAdapter = HistoryAdapter(this)
        binding.layoutData.recyclerView.layoutManager = CustomLayoutManager(1, RecyclerView.VERTICAL)
        binding.layoutData.recyclerView.adapter = historyAdapter

        // Without extras the grouping never runs, so the not-found text and the detail layout keep
        // their layout defaults.
        val bundle = intent.extras ?: return
        groupAwardsByMonth(bundle.getParcelableArrayList("rank_history_list"))
    }

    private fun groupAwardsByMonth(list: List<GetSelfAward.Awardlist>?) {
        lifecycleScope.launch(Dispatchers.Default) {
            // Sorting newest first makes each month's awards contiguous, so one pass can close a
            // group whenever the key changes. For example, awards from 2023-05, 2023-05 and
            // 2023-04 give two groups, the first holding two entries.
            list?.sortedByDescending { it.create_time_ts }?.let { sorted ->
                var currentKey: String? = null
                var totalCoin = 0
                var currentAwards: ArrayList<GetSelfAward.Awardlist>? = null
                sorted.forEach { award ->
                    val key = DateUtils.format("yyyy-MM", award.create_time_ts.toLong() * 1000)
                    // On a new key the previous group is closed first; for the very first award
                    // currentAwards is still null, so nothing is added.
                    if (key != currentKey) {
                        currentAwards?.let {
                            monthGroups.add(MonthHistory(currentKey ?: "", totalCoin.toString(), it))
                        }
                        currentKey = key
                        totalCoin = 0
                        currentAwards = ArrayList()
                    }
                    totalCoin += award.gold_coin
                    currentAwards?.add(award)
                }
                // Add the group of the last (oldest) month
                if (!currentAwards.isNullOrEmpty()) {
                    currentAwards?.let {
                        monthGroups.add(MonthHistory(currentKey ?: "", totalCoin.toString(), it))
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Visibility follows the input list, not monthGroups, so a null or empty list
                // shows the not-found text and hides the detail layout.
                binding.layoutData.tvNotFound.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.layoutDetail.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (monthGroups.isNotEmpty()) showMonth(0)
            }
        }
    }

    private fun onDetailClicked(view: View) {
        // The chosen position indexes monthGroups directly, because the labels are mapped in the
        // same order.
        AllDialog(this).showBottomMenuDialog(ArrayList(monthGroups.map { it.timeYearAndMonth }), selectedIndex) { showMonth(it) }
    }

    private fun showMonth(index: Int) {
        selectedIndex = index
        val data = monthGroups[index]
        binding.tvTime.text = data.timeYearAndMonth
        binding.tvTempRmb.text = String.format(getString(AppResources.string.text_rank_history_gold_coin), data.goldCoin)
        awardList.clear()
        awardList.addAll(data.list)
        historyAdapter?.notifyDataSetChanged()
    }

    inner class HistoryAdapter(context: Context) : BaseAdapter<GetSelfAward.Awardlist>(context, awardList, AppResources.layout.holder_rank_history) {
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val item = awardList[position]
            // The row binding is obtained by reflectively calling the generated static bind method
            // on the item view.
            val binding = HolderRankHistoryBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView) as HolderRankHistoryBinding
            binding.tvState.text = getString(AppResources.string.di) + item.rank
            val time = DateUtils.format("yyyy-MM-dd HH:mm:ss", item.create_time_ts.toLong() * 1000)
            binding.tvTime.text = time
            val collectNumber = "+" + item.gold_coin
            val text = collectNumber + " " + getString(AppResources.string.text_gold)
            // startIndex is 0 because the text begins with collectNumber. For example, gold_coin
            // 50 gives "+50 " followed by the gold label, and the spans cover only "+50".
            val startIndex = text.indexOf(collectNumber)
            val spanString = SpannableString(text)
            val sizeSpan = RelativeSizeSpan(1.5f)
            // The colour span and the 1.5x size span share the same range.
            spanString.setSpan(ForegroundColorSpan(getColor(AppResources.color.main)), startIndex, startIndex + collectNumber.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spanString.setSpan(sizeSpan, startIndex, startIndex + collectNumber.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvGoldCoin.text = spanString
        }
    }
}
