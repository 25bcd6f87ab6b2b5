/*
 * Shows a user's withdrawal records grouped by month, one month at a time. initView reads a
 * parcelable list from the intent extras under "feature_cash_list" and passes it to
 * initCashAdapter. That method, on an IO coroutine, sorts the list newest first and splits it into
 * MonthSummary groups with per-month pending and arrived totals. It then switches to the main
 * thread to toggle the empty view and select the newest month. selectMonth copies the chosen group
 * into currentLists, the list WithdrawAdapter binds from. The month picker lists group titles in
 * monthGroups order, so the index it returns goes straight back into selectMonth.
 */
package com.brarebex.driftbottle.activity.account.function

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.utils.DateUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityMyCashListBinding
import com.brarebex.driftbottle.databinding.HolderCashBinding
import com.brarebex.driftbottle.obj.CashListBean
import dialog.AllDialog
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCashListActivity: BaseActivity<ActivityMyCashListBinding, MyCashListViewModel>() {
    /**
     * One month's records: arrivalMoney totals status "1" items, tempMoney totals status "0"
     * items, both already formatted to two decimals.
     */
    private class MonthSummary(
        val timeYearAndMonth: String,
        val arrivalMoney: String,
        val tempMoney: String,
        val list: ArrayList<CashListBean.WithdrawLists>
    )

    /**
     * Groups ordered newest month first; a position here is also the month picker's item index.
     */
    private val monthGroups = ArrayList<MonthSummary>()
    /**
     * The list handed to the adapter; it is refilled in place so the adapter keeps the same
     * object.
     */
    private val currentLists = ArrayList<CashListBean.WithdrawLists>()
    /**
     * Stays -1 until a month has been selected.
     */
    private var selectedIndex = -1
    override fun getTitleText(): String {
        return getString(R.string.text_cash_list)
    }

    private var adapter : WithdrawAdapter? = null
    override fun initView() {
        binding.layoutData.tvNotFound.setText(R.string.tips_no_found_data)
        binding.layoutData.root.setBackgroundColor(resources.getColor(R.color.nm_white_black))
        binding.layoutDetail.setOnClickListener { view -> showMonthPicker(view) }
        adapter = WithdrawAdapter(this)
        binding.layoutData.recyclerView.layoutManager = CustomLayoutManager(1, 1)
        binding.layoutData.recyclerView.adapter = adapter
        // Without extras initCashAdapter is never called, so no month is loaded or shown.
        val bundle = intent.extras?: return
        val list = bundle.getParcelableArrayList<CashListBean.WithdrawLists>("feature_cash_list")
        initCashAdapter(list)
    }
    private fun initCashAdapter(list: List<CashListBean.WithdrawLists>?){
        lifecycleScope.launch(Dispatchers.IO) {
            // Totals are Float sums formatted here, so 12.5f becomes "12.50".
            val decimalFormat = DecimalFormat("0.00")
            var currentMonth: String? = null
            // Shadows the activity's currentLists field and only collects the month being built;
            // the field changes only in selectMonth.
            var currentLists: ArrayList<CashListBean.WithdrawLists>? = null
            var pendingTotal = 0.0f
            var arrivalTotal = 0.0f
            // Sorting newest first keeps each month's records next to each other, so a change in
            // the "yyyy-MM" string of create_time (seconds, scaled to milliseconds) closes the
            // previous group. For example, two records in one month followed by one in the month
            // before give two groups.
            list?.sortedWith(CreateTimeDescComparator())?.forEach { item ->
                val month = DateUtils.format("yyyy-MM", item.create_time.toLong()*1000)
                // On the first item currentLists is still null, so nothing is flushed yet.
                if (month != currentMonth){
                    currentLists?.let {
                        monthGroups.add(
                            MonthSummary(
                                currentMonth ?: "",
                                decimalFormat.format(arrivalTotal),
                                decimalFormat.format(pendingTotal),
                                it
                            )
                        )
                    }
                    currentMonth = month
                    currentLists = ArrayList()
                    pendingTotal = 0.0f
                    arrivalTotal = 0.0f
                }
                // Records with any other status stay in the month's list but add to neither total.
                when(item.status){
                    "0" -> pendingTotal += item.arrival_money.toFloat()
                    "1" -> arrivalTotal += item.arrival_money.toFloat()
                }
                currentLists?.add(item)
            }
            // the last month is only added here, the loop adds a month when the next one starts
            if (!currentLists.isNullOrEmpty()){
                monthGroups.add(
                    MonthSummary(
                        currentMonth ?: "",
                        decimalFormat.format(arrivalTotal),
                        decimalFormat.format(pendingTotal),
                        currentLists!!
                    )
                )
            }
            withContext(Dispatchers.Main) {
                // An empty or null list shows the not-found text and hides the month selector.
                binding.layoutData.tvNotFound.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.layoutDetail.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (monthGroups.isNotEmpty()) {
                    // Index 0 is the newest month because of the descending sort.
                    selectMonth(0)
                }
            }
        }
    }

    private fun showMonthPicker(view: View) {
        val monthTitles = ArrayList<String>(monthGroups.size)
        monthGroups.forEach { monthTitles.add(it.timeYearAndMonth) }
        // The selected month is passed to the dialog as selectedIndex, and the index it returns
        // selects that month.
        AllDialog(this@MyCashListActivity).showBottomMenuDialog(monthTitles, selectedIndex) { which: Int ->
            selectMonth(which)
        }
    }

    /**
     * position must be a valid index into monthGroups; the header texts and list are both taken
     * from that one group.
     */
    private fun selectMonth(position: Int) {
        selectedIndex = position
        val monthSummary = monthGroups[position]
        binding.tvTime.text = monthSummary.timeYearAndMonth
        binding.tvTempRmb.text = getString(R.string.text_gift_cashing) + monthSummary.tempMoney + getString(R.string.rmb)
        binding.tvArrivalRmb.text = getString(R.string.text_gift_total) + monthSummary.arrivalMoney + getString(R.string.rmb)
        currentLists.clear()
        currentLists.addAll(monthSummary.list)
        adapter?.notifyDataSetChanged()
    }

    override fun initViewModel() {

    }
    inner class WithdrawAdapter(
        context: Context,
    ): BaseAdapter<CashListBean.WithdrawLists>(context, currentLists, R.layout.holder_cash){
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            // Reads from currentLists, so positions follow whatever month selectMonth last loaded.
            val item = currentLists[position]
            // HolderCashBinding.bind(itemView), looked up by reflection
            val binding = HolderCashBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as HolderCashBinding
            // Any other status leaves tvState untouched.
            when(item.status){
                "0" -> binding.tvState.setText(R.string.text_cash_ing)
                "1" -> binding.tvState.setText(R.string.text_cash_done)
            }
            binding.tvTime.text = DateUtils.format("yyyy-MM-dd HH:mm:ss", item.create_time.toLong()*1000)
            val rmb = "+" + item.arrival_money + " " + getString(R.string.rmb)
            // rmb starts with "+" and the amount, so mainIndex is 0. With arrival_money "5.00" the
            // spans below cover indexes 0 to 5, "+5.00", which is coloured and enlarged 1.5 times
            // while the currency text stays plain.
            val mainIndex = rmb.indexOf("+" + item.arrival_money)
            val span = SpannableString(rmb)
            val son = RelativeSizeSpan(1.5f)
            span.setSpan(ForegroundColorSpan(getColor(R.color.main)), mainIndex, mainIndex + ("+" + item.arrival_money).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            span.setSpan(son, mainIndex, mainIndex + ("+" + item.arrival_money).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvRmb.text = span
            // The text_take_coin format string is filled in with take_gold_coin.
            binding.tvGoldCoin.text = String.format(getString(R.string.text_take_coin), item.take_gold_coin)
        }

    }

    
}
