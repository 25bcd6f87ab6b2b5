/*
 * Shows the gift cash screen: the current payout account, the cash totals and gold coin balance,
 * and five rule texts with colored and tappable parts. The view model pushes account, balance,
 * ratio and toast data through LiveData that initViewModel observes, while initView wires up the
 * clicks and builds the styled texts. Both cash buttons go through requestCash, which checks
 * authentication, a set account and a minimum gold balance before opening the cash dialog, then
 * hands the chosen amount to the view model. The account text view's text and tag carry the
 * account state from showCurrentAccount to requestCash.
 */
package com.brarebex.driftbottle.activity.account.function

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import ads.pangle.PangleAdsHelper
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityMyCashInfoBinding
import dialog.AllDialog
import app.utils.ActivityLauncher

import session.UserSession

/*
    我的礼金。
*/
class MyCashInfoActivity : BaseActivity<ActivityMyCashInfoBinding, MyCashInfoViewModel>() {

    // 显示账号。
    fun showCurrentAccount(name: String?, account: String?) {
        // A null or empty name shows the unset label and clears the tag. Because the label text
        // itself is not empty, requestCash relies on the null tag to tell that no account is set.
        if (TextUtils.isEmpty(name)) {
            binding.tvCurrentAccount.setText(R.string.text_unset)
            binding.tvCurrentAccount.setTag(null)
        } else {
            binding.tvCurrentAccount.setText(name)
            binding.tvCurrentAccount.setTag(account)
        }
    }

    // 显示提现信息。
    fun showCashTotals(highCash: String?, lowCash: String?) {
        // From the balance observer, inCash fills the cashing row and totalMoney fills the total
        // row, each followed by the currency text.
        binding.tvGiftCashing.setText(highCash + getString(R.string.rmb))
        binding.tvGiftTotal.setText(lowCash + getString(R.string.rmb))
        // With no user extend data, the balance shows as 0 followed by the gold text.
        binding.tvCurrentCashCoin.setText(
            (UserSession.getUserExtend()?.gold_coin_balance ?: "0") + getString(R.string.text_gold)
        )
    }

    override fun getTitleText(): String {
        return getString(R.string.text_my_gift)
    }

    override fun initView() {
        // 是否显示比例设置。
        val showRatio = "2" == UserSession.getUserInfo()?.gender
        // The ratio row and its divider share one flag and show only when the gender field equals
        // "2".
        binding.layoutRatioDialog.setVisibility(
            if (showRatio) View.VISIBLE else View.GONE
        )
        binding.layoutRatioDialog.setOnClickListener(View.OnClickListener { v ->
            AllDialog(this@MyCashInfoActivity).showRatioDialog()
        })
        binding.viewLine.setVisibility(
            if (showRatio) View.VISIBLE else View.GONE
        )

        // 设置全部提现事件。
        binding.btnCashAll.setOnClickListener(View.OnClickListener { v ->
            // 领取全部礼金。
            requestCash(false) { cashAmount ->
                viewModel.setCashAmount(
                    cashAmount
                )
            }
        })

        // 点击跳转到账号设置界面。
        binding.layoutCurrentAccount.setOnClickListener(View.OnClickListener { v ->
            ActivityLauncher.openMyCashAccountForResult(
                this
            )
        })
        // The records are read from the view model at click time, so the list screen gets whatever
        // is loaded at that moment.
        binding.layoutCashList.setOnClickListener(View.OnClickListener { v ->
            ActivityLauncher.openMyCashList(
                this,
                viewModel.cashRecords()
            )
        })

        // 获取颜色。
        val color_1 = ForegroundColorSpan(getColor(R.color.more_01))
        val color_2 = ForegroundColorSpan(getColor(R.color.main_2))
        val color_3 = ForegroundColorSpan(getColor(R.color.more_11))
        val color_4 = ForegroundColorSpan(getColor(R.color.more_15))
        val color_5 = ForegroundColorSpan(getColor(R.color.small_16))
        val color_6 = ForegroundColorSpan(getColor(R.color.small_08))

        // 全部即时提现按钮。
        val cash_all_no_time_ss = SpannableString(getString(R.string.text_cash_all_no_time))
        // The underline covers the whole label. Taps are handled by the click listener below, not
        // by a span.
        cash_all_no_time_ss.setSpan(
            UnderlineSpan(),
            0,
            cash_all_no_time_ss.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvCashAllNoTime.setText(cash_all_no_time_ss)
        binding.tvCashAllNoTime.setMovementMethod(LinkMovementMethod.getInstance())
        // This runs the same checks as the cash-all button but passes the no-time flag, and it
        // does not set the confirmed amount directly.
        binding.tvCashAllNoTime.setOnClickListener(View.OnClickListener { v ->
            requestCash(true) { cashAmount ->
                viewModel.setLoading(
                    true 
                )
                // Loading is shown while the ad loads. The first callback clears loading and shows
                // a toast when verified is false. The second callback passes the amount to
                // restoreCashAmount.
                PangleAdsHelper.loadRewardVideoAd(
                    this@MyCashInfoActivity, { verified -> viewModel.setLoading(false)
                        if (!verified) {
                            viewModel.showToast(getString(R.string.tips_pangle_error))
                        } }, { viewModel.restoreCashAmount(
                        cashAmount
                    ) }) 
            }
        })

        // 规则1。
        val tips1_1 = getString(R.string.tips_cash_1_1)
        val tips1_2 = getString(R.string.tips_cash_1_2)
        val tips1_format = getString(R.string.tips_cash_1)
        // Each rule text formats a template with its highlighted part and then finds that part
        // with indexOf. The part must occur in the result, or indexOf returns -1 and setSpan
        // throws. If the same text also appears earlier in the template, that first occurrence is
        // styled instead.
        val tips1 = String.format(tips1_format, tips1_1, tips1_2)
        val tips1_ss = SpannableString(tips1)
        tips1_ss.setSpan(
            color_1,
            tips1.indexOf(tips1_1),
            tips1.indexOf(tips1_1) + tips1_1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tips1_ss.setSpan(
            color_2,
            tips1.indexOf(tips1_2),
            tips1.indexOf(tips1_2) + tips1_2.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvCash1.setText(tips1_ss)

        // 规则2。
        val invitedSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityLauncher.openInvited(this@MyCashInfoActivity)
            }

            // 设置下划线。
            override fun updateDrawState(ds: TextPaint) {
                // This override does not call super, so the link color is not applied; only the
                // underline is set, and the color span decides the color.
                ds.isUnderlineText = true
            }
        }
        val tips2_1 = getString(R.string.tips_cash_2_1)
        val tips2_format = getString(R.string.tips_cash_2)
        val tips2 = String.format(tips2_format, tips2_1)
        val tips2_ss = SpannableString(tips2)
        tips2_ss.setSpan(
            color_3,
            tips2.indexOf(tips2_1),
            tips2.indexOf(tips2_1) + tips2_1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The link uses the same range as the color span, so only the highlighted part is
        // tappable.
        tips2_ss.setSpan(
            invitedSpan,
            tips2.indexOf(tips2_1),
            tips2.indexOf(tips2_1) + tips2_1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvCash2.setText(tips2_ss)
        // LinkMovementMethod routes touches to the ClickableSpan; without it, onClick never fires.
        binding.tvCash2.setMovementMethod(LinkMovementMethod.getInstance())

        // 规则3。
        val accountSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityLauncher.openMyCashAccountForResult(this@MyCashInfoActivity)
            }

            // 设置下划线。
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        val tips3_1 = getString(R.string.tips_cash_3_1)
        val tips3_format = getString(R.string.tips_cash_3)
        val tips3 = String.format(tips3_format, tips3_1)
        val tips3_ss = SpannableString(tips3)
        tips3_ss.setSpan(
            color_4,
            tips3.indexOf(tips3_1),
            tips3.indexOf(tips3_1) + tips3_1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Unlike the color span, this link runs from the highlighted part to the end of the text,
        // so any text after that part is tappable too.
        tips3_ss.setSpan(
            accountSpan,
            tips3.indexOf(tips3_1),
            tips3.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvCash3.setText(tips3_ss)
        binding.tvCash3.setMovementMethod(LinkMovementMethod.getInstance())

        // 规则4。
        val authenticationSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // This opens the same authentication screen as the auth prompt in requestCash.
                ActivityLauncher.openMyAuth01(this@MyCashInfoActivity)
            }

            // 设置下划线。
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        val tips4_1 = getString(R.string.tips_cash_4_1)
        val tips4_format = getString(R.string.tips_cash_4)
        val tips4 = String.format(tips4_format, tips4_1)
        val tips4_ss = SpannableString(tips4)
        tips4_ss.setSpan(
            color_5,
            tips4.indexOf(tips4_1),
            tips4.indexOf(tips4_1) + tips4_1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tips4_ss.setSpan(
            authenticationSpan,
            tips4.indexOf(tips4_1),
            tips4.indexOf(tips4_1) + tips4_1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvCash4.setText(tips4_ss)
        binding.tvCash4.setMovementMethod(LinkMovementMethod.getInstance())

        // 规则5。
        val tips5_1 = getString(R.string.tips_cash_5_1)
        val tips5_format = getString(R.string.tips_cash_5)
        val tips5 = String.format(tips5_format, tips5_1)
        val tips5_ss = SpannableString(tips5)
        // Rule 5 has color only and no link, so no movement method is set.
        tips5_ss.setSpan(
            color_6,
            tips5.indexOf(tips5_1),
            tips5.indexOf(tips5_1) + tips5_1.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvCash5.setText(tips5_ss)
    }

    override fun initViewModel() {
        // s[0] becomes the shown account text, and s[1] becomes the tag that requestCash reads as
        // the second account value.
        viewModel.accountChangedData().observe(this, Observer { s ->
            // 显示账号。
            showCurrentAccount(s[0], s[1])
        })
        viewModel.cashBalanceData().observe(this, Observer { v ->
            // 显示提现信息。
            val highCash = v.getString("inCash", "0")
            // Keys that are missing fall back to "0", so the totals read as 0 rather than being
            // left blank.
            val lowCash = v.getString("totalMoney", "0")
            showCashTotals(highCash, lowCash)
        })
        // The emitted value is ignored, and the ratio is read again from the session each time. A
        // missing ratio leaves the text empty.
        viewModel.serviceRatioData().observe(this, Observer {
            // 显示比例。
            binding.tvCurrentRatio.setText(UserSession.getInfoData()?.service_charge_ratio?.toString())
        })
        // Each emitted message is shown as a long toast.
        viewModel.toastData.observe(this, Observer { msg ->
            Toast.makeText(
                this@MyCashInfoActivity,
                msg,
                Toast.LENGTH_LONG
            ).show()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 104 with RESULT_OK is handled. A missing intent or missing extras
        // leaves the account display as it was.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            if (data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    val cashAccountId = bundle.getString("cash_account")
                    val cashAccountName = bundle.getString("cash_name")
                    // The cash_account value becomes the shown text and cash_name becomes the tag.
                    // An empty cash_account resets the display to the unset label and clears the
                    // tag.
                    showCurrentAccount(cashAccountId, cashAccountName)
                }
            }
        }
    }

    /**
     * Runs the checks in order: authentication, then account, then gold balance. It stops at the
     * first failure with a dialog or toast, so only one prompt ever appears. Only when all pass
     * does it open the cash dialog, and the amount picked there is passed straight to callback.
     */
    fun requestCash(isCashAllNoTime: Boolean, callback: (Int) -> Unit) {
        // Any is_auth value other than "1", including a missing user, triggers the prompt. Its
        // positive action opens the auth screen.
        if ("1" != UserSession.getUserInfo()?.is_auth) {
            viewModel.showOkCancelDialog(R.string.tips_please_auth_first, R.string.known, R.string.text_to_auth
            ) {
                ActivityLauncher.openMyAuth01(
                    this
                )
            }
            return
        }
        val cashAccountId = binding.tvCurrentAccount.getText().toString()
        val cashAccountPhone = binding.tvCurrentAccount.getTag()?.toString()
        // The text is never empty after showCurrentAccount, so the null tag is what catches an
        // unset account. The positive action opens the account screen.
        if (TextUtils.isEmpty(cashAccountId) || cashAccountPhone == null || TextUtils.isEmpty(
                cashAccountPhone
            )
        ) {
            viewModel.showOkCancelDialog(R.string.tips_please_account_first, R.string.known, R.string.text_to_set
            ) {
                ActivityLauncher.openMyCashAccountForResult(
                    this
                )
            }
            return
        }

        // 判断金额是否足够。
        val tips_cash_enough =
            String.format(getString(R.string.tips_cash_enough), getString(R.string.tips_cash_1_1))
        // A missing balance counts as 0. The minimum is the tips_cash_1_1 text parsed as an
        // integer, so that resource must hold only digits. For example, if it reads 100 and the
        // balance is 50, the toast shows and no dialog opens.
        val goldCoinBalance = UserSession.getUserExtend()?.gold_coin_balance?.toInt() ?: 0
        if (goldCoinBalance < getString(R.string.tips_cash_1_1).toInt()) {
            viewModel.showToast(tips_cash_enough)
            return
        }

        // 领取礼金。
        AllDialog(
            this@MyCashInfoActivity
        ).showCashDialog(isCashAllNoTime, cashAccountId, cashAccountPhone) { goldCash -> callback(goldCash) }
    }

}
