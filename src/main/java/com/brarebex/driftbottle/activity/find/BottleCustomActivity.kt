/*
 * Shows the user's custom bottle texts in a list and hands the chosen text back to the calling
 * screen as an activity result. The view model's bottleList drives the screen: its observer
 * refills the shared bottles list, which the inner adapter reads directly, and toggles between the
 * tip line and the empty message. Tapping an item returns its text at once. The random link
 * instead asks the view model for content and returns it when content emits. Both add links and
 * the action-bar button open the add screen, and a long press passes the item position to the view
 * model for delete confirmation.
 */
package com.brarebex.driftbottle.activity.find

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import app.utils.ActivityLauncher
import extensions.setVisible

import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityBottleCustomBinding
import com.brarebex.driftbottle.databinding.HolderBottleCustomBinding
import com.brarebex.driftbottle.obj.UserBottleObj

@SuppressLint("NotifyDataSetChanged")
class BottleCustomActivity :
    BaseActivity<ActivityBottleCustomBinding, BottleCustomViewModel>() {

    /**
     * Nullable because it is only created in initView; the list observer uses a safe call on it.
     */
    private var adapter: BottleCustomAdapter? = null
    /**
     * Backing list for the adapter, owned by this activity. It is cleared and refilled on every
     * bottleList emission, so adapter positions always index into the latest emission.
     */
    private val bottles = ArrayList<UserBottleObj.UserBottle>()

    override fun getTitleText() = getString(R.string.text_bottle_custom)

    override fun initView() {
        // 列表提示（点击进入）
        run {
            val random = getString(R.string.random)
            val add = getString(R.string.text_add)
            val text = String.format(
                getString(R.string.tips_bottle_custom),
                random,
                add
            )
            val spannable = SpannableString(text)

            // indexOf gives the first match, or -1 when the formatted tip lacks the word, so the
            // tips_bottle_custom format must contain the random word for this span range to be
            // valid.
            val startRandom = text.indexOf(random)
            spannable.setSpan(
                ForegroundColorSpan(getColor(R.color.main)),
                startRandom,
                startRandom + random.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The click sends no result directly; it triggers loadRandomContent, and the content
            // observer in initViewModel later returns the text and closes the screen.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.loadRandomContent()
                }

                // Draws the span in the paint's link colour without an underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, startRandom, startRandom + random.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            // Same first-match rule as above: if the add word appears earlier in the text, or also
            // inside the random word, that earlier spot gets the span.
            val startAdd = text.indexOf(add)
            spannable.setSpan(
                ForegroundColorSpan(getColor(R.color.main)),
                startAdd,
                startAdd + add.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityLauncher.openBottleAdd(this@BottleCustomActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, startAdd, startAdd + add.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            binding.tvTips.setText(spannable)
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans,
            // so neither link would react.
            binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        }

        adapter = BottleCustomAdapter(this).also {
            // Turns on long presses, which reach onItemLongClick and start the delete flow.
            it.longClickEnabled = true
        }
        binding.layoutData.recyclerView.layoutManager = CustomLayoutManager(1, 1)
        binding.layoutData.recyclerView.adapter = adapter

        // 新增瓶子
        binding.layoutActionBar.tvRight.setText(R.string.text_add)
        binding.layoutActionBar.tvRight.setOnClickListener { ActivityLauncher.openBottleAdd(this) }

        // 空白提示（点击进入）
        run {
            val random = getString(R.string.random)
            val add = getString(R.string.text_add)
            val text = String.format(
                getString(R.string.text_no_found_custom),
                random,
                add
            )
            val spannable = SpannableString(text)

            val startRandom = text.indexOf(random)
            spannable.setSpan(
                ForegroundColorSpan(getColor(R.color.main)),
                startRandom,
                startRandom + random.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.loadRandomContent()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, startRandom, startRandom + random.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            val startAdd = text.indexOf(add)
            spannable.setSpan(
                ForegroundColorSpan(getColor(R.color.main)),
                startAdd,
                startAdd + add.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityLauncher.openBottleAdd(this@BottleCustomActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, startAdd, startAdd + add.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            // The empty message reuses the tip's two links, so an empty list still offers both the
            // random and the add actions.
            binding.layoutData.tvNotFound.textSize = 14f
            binding.layoutData.tvNotFound.text = spannable
            binding.layoutData.tvNotFound.movementMethod = LinkMovementMethod.getInstance()

            adapter = BottleCustomAdapter(this).also {
                it.longClickEnabled = true
            }
            binding.layoutData.recyclerView.layoutManager = CustomLayoutManager(1, 1)
            binding.layoutData.recyclerView.adapter = adapter
        }
    }

    override fun initViewModel() {
        // A null emission leaves bottles empty, which hides the tip and shows the not-found
        // message; a non-empty list does the reverse.
        viewModel.bottleList.observe(this) {
            // 更新瓶子列表
            bottles.clear()
            it?.let {
                bottles.addAll(it)
            }

            binding.tvTips.setVisible(bottles.isNotEmpty())
            binding.layoutData.tvNotFound.setVisible(bottles.isEmpty())
            // Needed because bottles was changed in place; without it the list keeps showing the
            // old rows.
            adapter?.notifyDataSetChanged()
        }
        // Null content is ignored, so only a real string closes the screen.
        viewModel.content.observe(this) {
            it?.let {
                returnBottleContent(it)
            }
        }
    }

    /**
     * 返回瓶子内容
     */
    private fun returnBottleContent(content: String) {
        // The caller reads the text under the key bottle_content; finish follows setResult so the
        // result is set before the screen closes.
        val bundle = Bundle()
        bundle.putString("bottle_content", content)

        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)

        finish()
    }

    inner class BottleCustomAdapter(context: Context) :
        BaseAdapter<UserBottleObj.UserBottle>(context, bottles, R.layout.holder_bottle_custom) {

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val binding = HolderBottleCustomBinding.bind(holder.itemView)

            // Reads the activity's bottles rather than an adapter copy, so it relies on the
            // observer keeping that list current.
            val bottle = bottles[position]

            // 序号
            binding.tvNumber.text = (position + 1).toString() + "、"
            // 瓶子内容
            binding.tvContent.text = bottle.content
            // 分割线
            binding.viewLine.setVisible(position != bottles.size - 1)
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)

            val bottle = bottles[position]
            // Takes the same return path as the random link: the result is set and the activity
            // finishes.
            returnBottleContent(bottle.content)
        }

        override fun onItemLongClick(position: Int) {
            super.onItemLongClick(position)

            // Only the position is passed; whether and how the item is removed is left to
            // confirmDelete, and any change reaches the list again through bottleList.
            viewModel.confirmDelete(position)
        }

    }
}
