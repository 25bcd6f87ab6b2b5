/*
 * Shows the user's custom emoji in a five-column grid and lets them add, delete and preview them.
 * A picked image is copied locally, uploaded through the view model, and prepended to the items
 * list. The view model's live data replaces or removes entries in that same list. The inner
 * adapter shares the list, and grid position p maps to items[p - 1]. Tapping an emoji posts its
 * path on ObjectNameEvent's bus unless delete mode is on, and a long press shows an enlarged
 * animated preview in a popup.
 */
package com.brarebex.driftbottle.activity.chat

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.eventbus.ObjectNameEvent
import app.utils.DrawableUtils
import app.utils.LocalFileUtils
import app.utils.ScreenUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.FragmentRecyclerviewBinding
import com.brarebex.driftbottle.databinding.HolderEmoticonCustomBinding
import com.brarebex.driftbottle.obj.ImageObj
import kotlinx.coroutines.launch

class EmoticonCustomFragment : BaseFragment<FragmentRecyclerviewBinding, EmoticonCustomViewModel>() {
    /**
     * The adapter receives this exact list, so every change here is done in place and followed by
     * a notify call.
     */
    val items = arrayListOf<ImageObj>()

    /**
     * Null until initView runs, or if no context exists then, so every use goes through a
     * null-safe call.
     */
    var adapter: EmoticonCustomAdapter? = null

    override fun usesImagePicker(): Boolean {
        return true
    }

    override fun onImageSelected(uri: Uri?, requestCode: Int) {
        if (uri == null) {
            return
        }
        // As used here, the three callbacks run before the copy, with the copied file, and with
        // the error.
        LocalFileUtils.copyImage(
            this@EmoticonCustomFragment, uri, {
                viewModel.setLoading(true)
            }, {
                viewModel.asyncPutFile(it.path) { objectName ->
                    items.add(0, ImageObj(1, 1, objectName))
                    // If the activity is gone, the list still grows but the grid is not notified.
                    activity?.runOnUiThread {
                        adapter?.notifyDataSetChanged()
                    }
                }
            }, {
                it.printStackTrace()
                viewModel.setLoading(false)
                viewModel.showToast(it.message ?: "unknown error")
            }
        )
    }

    override fun initData() {
        viewModel.emojiListLiveData.observe(viewLifecycleOwner) {
            replaceItems(it)
        }
        // Removal relies on ImageObj equality with the deleted object. An empty list also ends
        // delete mode, so the toggle cannot stay on with nothing to delete.
        viewModel.deletedEmojiLiveData.observe(viewLifecycleOwner) { deleteItem ->
            items.remove(deleteItem)
            if (items.isEmpty()) {
                adapter?.selectMode = false
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The parameter shadows the field, hence the qualified this. Replacing the content always
     * leaves delete mode.
     */
    fun replaceItems(items: List<ImageObj>) {
        this@EmoticonCustomFragment.items.clear()
        this@EmoticonCustomFragment.items.addAll(items)
        adapter?.selectMode = false
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        adapter = context?.let { EmoticonCustomAdapter(it).apply {
            longClickEnabled = true
            // Cells are one fifth of the screen width to match the five columns, e.g. 1080 px
            // gives 216 px.
            itemHeight = ScreenUtils.getScreenWidth() / 5
        } }

        binding.run {
            recyclerView.layoutManager = CustomLayoutManager(5, GridLayoutManager.VERTICAL)
            recyclerView.adapter = adapter
            layoutDelete.visibility = View.GONE
        }
    }

    // View types: 1 = add button, 2 = delete-mode toggle, otherwise the custom emoji at position - 1
    inner class EmoticonCustomAdapter(context: Context) : BaseAdapter<ImageObj>(
        context,
        items,
        R.layout.holder_emoticon_custom,
        R.layout.holder_emoticon_custom,
        R.layout.holder_emoticon_custom
    ) {
        /**
         * When true, emoji cells show their delete badge and a tap asks to delete instead of
         * sending.
         */
        var selectMode = false

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            HolderEmoticonCustomBinding.bind(holder.itemView).run {
                if (getItemViewType(position) == 1) {
                    imageView.setImageDrawable(
                        this@EmoticonCustomFragment.context?.let {
                            DrawableUtils.createTintedDrawable(
                                it, R.mipmap.bt_add_emoji, R.color.nm_black_white, R.color.main, R.color.main_2
                            )
                        }
                    )
                } else if (getItemViewType(position) == 2) {
                    imageView.setImageDrawable(
                        this@EmoticonCustomFragment.context?.let {
                            DrawableUtils.createTintedDrawable(it, R.mipmap.bt_delete_emoji, R.color.nm_black_white, R.color.main, R.color.main_2)
                        }
                    )
                    // The toggle's selected state mirrors selectMode on every bind.
                    imageView.isSelected = selectMode
                } else {
                    items[position - 1].apply {
                        // The grid shows stills. The long-press preview sets this flag to true on
                        // the same object.
                        optionAutoGif = false
                    }.run {
                        DrawableUtils.loadImage(imageView, this)
                        imageDelete.visibility = if (selectMode) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            if (getItemViewType(position) == 1) {
                // The result comes back through onImageSelected, which ignores the request code.
                pickImage(107)
                return
            }
            if (getItemViewType(position) == 2) {
                // With no emoji, the toggle only shows a tip and selectMode stays unchanged.
                if (items.size == 0) {
                    viewModel.showToastRes(R.string.tips_no_custom_emoji)
                    return
                }
                selectMode = !selectMode
                notifyDataSetChanged()
                return
            }
            if (selectMode) {
                // Deletion happens only after confirmation, and the list is updated later through
                // deletedEmojiLiveData.
                viewModel.showDialogWithButtons(R.string.tips_delete_custom_emoji) {
                    viewModel.deleteCustomEmoji(items[position - 1])
                }
                return
            }
            // Posting in the view's lifecycle scope cancels the post if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch { ObjectNameEvent.bus.post(ObjectNameEvent.NameEvent(items[position - 1].path)) }
        }

        override fun onItemLongClick(position: Int) {
            super.onItemLongClick(position)
            if (getItemViewType(position) == 3) {
                val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                // A cell without a bound holder gets no preview.
                if (holder != null) {
                    val itemView = holder.itemView
                    val location = IntArray(2)
                    itemView.getLocationOnScreen(location)
                    ScreenUtils.dpToPx(5f).toInt().let { padding ->
                        val holderBinding = HolderEmoticonCustomBinding.inflate(layoutInflater)
                        holderBinding.run {
                            root.setBackgroundResource(R.drawable.bg_gradient_white)
                            imageView.setPadding(padding, padding, padding, padding)
                            (ScreenUtils.getScreenWidth() / 2.2f).toInt().run {
                                items[position - 1].apply {
                                    optionAutoGif = true
                                }.run {
                                    DrawableUtils.loadImage(imageView, this)
                                }
                                val width = this
                                val height = this
                                // Focusable plus outside-touchable lets a touch outside the popup
                                // dismiss it.
                                val popupWindow = PopupWindow(root, width, height, true)
                                popupWindow.isOutsideTouchable = true
                                // The popup is centred over the cell and placed directly above it.
                                // For a cell at x = 216 with width 216, x = 216 - (490 - 216) / 2
                                // = 79 and y = cell top - 490.
                                val x = location[0] - (width - itemView.width) / 2
                                val y = location[1] - height
                                popupWindow.showAtLocation(itemView, Gravity.NO_GRAVITY, x, y)
                            }
                        }
                    }
                }
            }
        }
    }
}
