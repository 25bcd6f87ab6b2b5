/*
 * Lists gifts in a three-column grid and shows the user's gold balance. Each giftList emission
 * from the view model replaces the gift list and installs a new adapter, and each messageData
 * emission rereads the balance from UserSession. Tapping a gift copies its fields into a GiftObj
 * and opens a send dialog. Confirming posts that object on GiftEvent.bus and closes the activity,
 * while the charge action opens the gold payment screen.
 */
package com.brarebex.driftbottle.activity.chat

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityGiftBinding
import com.brarebex.driftbottle.databinding.HolderEmoticonGiftBinding
import com.brarebex.driftbottle.obj.GiftBean
import com.brarebex.driftbottle.obj.GiftObj
import com.brarebex.driftbottle.obj.ImageObj
import dialog.AllDialog
import app.eventbus.GiftEvent
import kotlinx.coroutines.launch
import session.UserSession
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.ScreenUtils

class GiftActivity : BaseActivity<ActivityGiftBinding, GiftViewModel>() {

    /**
     * Shared with GiftAdapter as its data; it is cleared and refilled on each giftList emission.
     */
    private val gifts: ArrayList<GiftBean.Gift> = ArrayList()

    override fun getTitleText(): String {
        return getString(R.string.text_send_gift)
    }

    override fun initView() {
    }

    override fun initViewModel() {
        viewModel.messageData.observe(this) {
            updateGoldBalance()
        }

        viewModel.giftList.observe(this) {
            showGifts(it)
        }
    }

    private fun showGifts(list: List<GiftBean.Gift>) {
        gifts.clear()
        gifts.addAll(list)
        val width = ScreenUtils.getScreenWidth()
        val adapter = GiftAdapter(this)
        // 计算每项的高度
        val itemHeight = width / 3 * 3 / 2
        adapter.itemHeight = itemHeight
        // The layout manager and adapter are replaced each time, rather than the old adapter being
        // refreshed.
        binding.recyclerView.layoutManager =
            CustomLayoutManager(3, RecyclerView.VERTICAL)
        binding.recyclerView.adapter = adapter
    }

    inner class GiftAdapter(context: Context) :
        BaseAdapter<GiftBean.Gift>(context, gifts, R.layout.holder_emoticon_gift) {
        override fun bindItem(
            holder: BaseViewHolder,
            position: Int,
        ) {
            val gift = gifts[position]
            val giftHolder = HolderEmoticonGiftBinding.bind(holder.itemView)
            val image = ImageObj(1, 1, gift.gift_picture)
            image.optionAutoGif = true
            DrawableUtils.loadImage(giftHolder.imageView, image)
            giftHolder.tvName.text = gift.gift_name
            giftHolder.imageGold.text = gift.gift_price
        }

        /**
         * The dialog works on a GiftObj copy, so the event carries the gift's name, price, picture
         * and id, not the list item itself.
         */
        override fun onItemClick(position: Int) {
            val gift = gifts[position]
            val giftObj =
                GiftObj().apply {
                    gift_name = gift.gift_name
                    gift_price = gift.gift_price
                    gift_picture = gift.gift_picture
                    gift_id = gift.id
                }
            val dialog = AllDialog(this@GiftActivity)
            dialog.showSendGiftDialog(giftObj, right = {
                lifecycleScope.launch {
                    GiftEvent.bus.post(GiftEvent.GiftObjEvent(giftObj))
                    finish()
                }
            }, charge = {
                ActivityLauncher.openMyGoldPay(this@GiftActivity)
            })
        }
    }

    private fun updateGoldBalance() {
        val text =
            "${getString(R.string.text_gold_balance)}：${UserSession.getUserExtend()?.gold_coin_balance}"
        binding.tvGoldBalance.text = text
    }
}
