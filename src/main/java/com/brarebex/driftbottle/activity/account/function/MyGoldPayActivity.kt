/*
 * Lets the user pick a gold-coin package and pay for it by WeChat, Alipay or an exchange key. The
 * view model's coin list is copied into `coins`, which `GoldAdapter` shares, and the first entry
 * is selected. `selectedIndex` drives both the highlighted grid cell and the summary text. The
 * recharge button only acts once a package is selected and the terms checkbox is ticked. A pay
 * status update from the view model re-reads the balance from `UserSession`.
 */
package com.brarebex.driftbottle.activity.account.function

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityMyGoldBinding
import com.brarebex.driftbottle.databinding.HolderGoldBinding
import com.brarebex.driftbottle.obj.CoinBean
import dialog.AllDialog
import session.UserSession
import app.utils.ActivityLauncher

class MyGoldPayActivity : BaseActivity<ActivityMyGoldBinding, MyGoldPayViewModel>(),
    View.OnClickListener {
    var adapter: GoldAdapter? = null
    private val coins = ArrayList<CoinBean.Coin>()
    /**
     * -1 means no package is selected yet, so the recharge button does nothing until `updateCoins`
     * receives a non-empty list.
     */
    private var selectedIndex = -1 // 选择的位置

    override fun getTitleText(): String {
        return getString(R.string.text_my_gold_coin)
    }

    override fun initView() {
        adapter = GoldAdapter(this)
        binding.goldRecyclerView.layoutManager = CustomLayoutManager(3, 1)
        binding.goldRecyclerView.adapter = adapter

        binding.layoutWxPay.setOnClickListener(this)
        // The check icons are only indicators: their `isSelected` state, set by the row clicks, is
        // what `onClick` reads to choose the payment channel.
        binding.btnWxCheck.isEnabled = false
        binding.btnWxCheck.isClickable = false
        binding.layoutAliPay.setOnClickListener(this)
        binding.btnAliCheck.isEnabled = false
        binding.btnAliCheck.isClickable = false
        binding.btnGoldRecharge.setOnClickListener(this)

        binding.tvProvisions.setOnClickListener(this)
        val provisions = getString(R.string.text_recharge_agreement)
        val text = String.format(getString(R.string.text_provisions_01), provisions)

        // 设置富文本
        val index = text.indexOf(provisions)
        // The colour span and the clickable span both cover only the agreement name inside the
        // formatted sentence, found by `indexOf`.
        val ssb = SpannableString(text)
        ssb.setSpan(
            ForegroundColorSpan(getColor(R.color.main)), index, index + provisions.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Tapping the agreement name opens the bundled HTML page. `updateDrawState` keeps the link
        // colour but drops the underline.
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityLauncher.openHtml(this@MyGoldPayActivity, "system_json/recharge_agreement.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, index, index + provisions.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvProvisions.text = ssb
        // Without `LinkMovementMethod` the `ClickableSpan` would never receive taps.
        binding.tvProvisions.movementMethod = LinkMovementMethod.getInstance()

        // Simulates a tap on the WeChat row, so WeChat is the default channel and the Alipay
        // branch runs only after the user picks Alipay.
        binding.layoutWxPay.callOnClick()
    }

    override fun initViewModel() {
        viewModel.payStatus.observe(this) {
            refreshGoldBalance()
        }
        viewModel.coinList.observe(this) { list ->
            updateCoins(list)
        }
    }

    private fun refreshGoldBalance() {
        // The balance is read from the session at the moment a pay status arrives, not from the
        // status value itself.
        val balance = getString(R.string.text_gold_balance) + "：" + UserSession.getUserExtend()?.gold_coin_balance
        binding.tvGoldBalance.text = balance
    }

    /**
     * An empty list is ignored and the previous packages stay. Otherwise the contents are replaced
     * in place, because the adapter holds this same list, and the first package is selected.
     */
    fun updateCoins(list: List<CoinBean.Coin>) {
        if (list.isEmpty()) {
            return
        }
        coins.clear()
        coins.addAll(list)
        selectCoin(0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_wx_pay -> {
                //微信支付
                binding.btnWxCheck.isSelected = true
                binding.btnAliCheck.isSelected = false
            }
            R.id.layout_ali_pay -> {
                binding.btnWxCheck.isSelected = false
                binding.btnAliCheck.isSelected = true
                //支付宝支付
            }
            R.id.btn_gold_recharge -> {
                if (selectedIndex != -1) {
                    if (binding.checkBox.isChecked) {
                        val coin = coins[selectedIndex]
                        if (coin.useKey) {
                            // Key packages skip payment: a submitted key goes to `payKey`, and the
                            // "get key" action opens the gold task screen and closes this one.
                            AllDialog(this).showInputKeyDialog(submit = {
                                viewModel.payKey(it)
                            }, getKey = {
                                ActivityLauncher.openMyGoldTask(this)
                                finish()
                            })
                        } else {
                            // `isSelected` is mutually exclusive between the two check icons, so
                            // this chooses WeChat or falls back to Alipay.
                            if (binding.btnWxCheck.isSelected) {
                                viewModel.payWeChat(this, coin.id)
                            } else {
                                viewModel.payAli(this, coin.id)
                            }
                        }
                    } else {
                        viewModel.showToastRes(R.string.tips_check_provisions)
                    }
                }
            }
            R.id.tv_provisions -> {
                // Tapping the terms line toggles the checkbox as well.
                binding.checkBox.isChecked = !binding.checkBox.isChecked
            }
        }
    }

    private fun selectCoin(index: Int) {
        val coin = coins[index]
        // Key packages always show the fixed amount "1000" instead of the package price.
        val money = if (coin.useKey) "1000" else coin.money
        val number: String = if (coin.useKey) {
            String.format(getString(R.string.text_input_exchange_key_2), money)
        } else {
            String.format(getString(R.string.text_pay_rmb), money)
        }
        val ssb = SpannableString(number)
        // The first occurrence of the amount is coloured and, in the next span, enlarged 1.5x. For
        // example, money "6" in a price sentence highlights only that "6".
        ssb.setSpan(
            ForegroundColorSpan(getColor(R.color.main)),
            number.indexOf(money),
            number.indexOf(money) + money.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ssb.setSpan(
            RelativeSizeSpan(1.5f),
            number.indexOf(money),
            number.indexOf(money) + money.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvGoldTips.text = ssb
        binding.btnGoldRecharge.text = if (coin.useKey) {
            getString(R.string.text_exchange)
        } else {
            getString(R.string.text_recharge)
        }

        // The index is stored before the refresh, so `bindItem` sees the new selection.
        selectedIndex = index
        // A full refresh redraws both the previously selected cell and the newly selected one.
        adapter?.notifyDataSetChanged()
    }

    inner class GoldAdapter(context: Context) :
        BaseAdapter<CoinBean.Coin>(context, coins, R.layout.holder_gold) {
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val binding = holder.getBinding<HolderGoldBinding>()
            val coin = coins[position]
            if (coin.useKey) {
                binding.tvPrice.text = getString(R.string.text_input_exchange_key_1)
            } else {
                val gold = "${coin.gold_coin_number}${getString(R.string.text_gold)}"
                val des = getString(R.string.text_grant) + coin.extra_number + getString(R.string.text_gold)
                // This is a string comparison, not a numeric one. "20" > "0" is true, so the bonus
                // line is added, while "0" > "0" is false.
                val string: String = if (coin.extra_number > "0") {
                    """
                    $gold
                    $des
                    """.trimIndent()
                } else {
                    """
                    $gold
                    """.trimIndent()
                }
                val ssb = SpannableString(string)
                // The colour runs from the end of the gold line to the end of the text, covering
                // the newline and the bonus line. With no bonus, start equals end and nothing is
                // coloured.
                ssb.setSpan(
                    ForegroundColorSpan(getColor(R.color.main)),
                    gold.length,
                    string.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvPrice.text = ssb
            }
            // The selected cell is marked by its selected text state and a visible logo. Every
            // other cell hides the logo.
            binding.tvPrice.isSelected = selectedIndex == position
            binding.imageLogo.visibility = if (selectedIndex == position) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * Calls the base handling first, then selects the tapped package. That updates the summary
         * text and redraws the grid.
         */
        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            selectCoin(position)
        }
    }
}
