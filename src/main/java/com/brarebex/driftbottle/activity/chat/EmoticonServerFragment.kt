/*
 * Shows a grid of chat emoticons loaded from the server. Tapping one sends its path as an event,
 * and a long press previews the full image in a popup. The view model's list arrives through
 * LiveData observed in initData and is copied into imageList. The inner adapter reads imageList
 * directly because it was given that same list when it was built. If the adapter is still null
 * when data arrives, the list is kept and only the redraw is skipped.
 */
package com.brarebex.driftbottle.activity.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import app.eventbus.ObjectNameEvent
import app.utils.DebugLogger
import app.utils.DrawableUtils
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

/**
 * 从服务端获取聊天用的表情包
 * */
class EmoticonServerFragment : BaseFragment<FragmentRecyclerviewBinding, EmoticonServerViewModel>() {

    /**
     * Null if no context was attached when initView ran; every use goes through a safe call.
     */
    private var adapter: EmoticonCustomAdapter? = null
    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val imageList = ArrayList<ImageObj>()

    override fun initData() {
        viewModel.imagesLiveData.observe(viewLifecycleOwner) { list -> refreshImages(list) }
    }

    override fun initView() {
        val width = ScreenUtils.getScreenWidth()
        adapter = context?.let { EmoticonCustomAdapter(it) }?.apply {
            longClickEnabled = true
            // Cell height is a fifth of the screen width, e.g. a 1080 px screen gives 216 px
            // cells.
            itemHeight = width / 5
        }
        binding.recyclerView.layoutManager = CustomLayoutManager(5, 1)
        binding.recyclerView.adapter = adapter

        //隐藏底部的删除区域
        binding.layoutDelete.visibility = View.GONE
    }

    /**
     * Replaces the whole list and redraws every cell; an empty list empties the grid.
     */
    private fun refreshImages(list: List<ImageObj>) {
        imageList.clear()
        imageList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    private inner class EmoticonCustomAdapter(context: Context) :
        BaseAdapter<ImageObj>(context, imageList, R.layout.holder_emoticon_custom) {

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            //通过反射调用 bind 获取 ViewBinding
            val binding = HolderEmoticonCustomBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as HolderEmoticonCustomBinding
            val obj = imageList[position]
            // Grid cells show static images. The flag is written on the shared object, so this
            // also undoes a true value left by an earlier preview.
            obj.optionAutoGif = false
            DrawableUtils.loadImage(binding.imageView, obj)
        }

        /**
         * 点击后发送表情路径事件
         * */
        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            // The post runs in a coroutine tied to the view's lifecycle, which ends when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                ObjectNameEvent.post(ObjectNameEvent.NameEvent(imageList[position].path))
            }
        }

        /**
         * 长按弹窗查看完整的图片
         * */
        @SuppressLint("ClickableViewAccessibility", "InflateParams")
        override fun onItemLongClick(position: Int) {
            super.onItemLongClick(position)
            val viewType = getItemViewType(position)
            // Only items of view type 3 get a preview; all others return here.
            if(viewType != 3) return
            // Null if the row is not currently laid out, in which case no popup is shown.
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position)
            viewHolder?.itemView?.let { view ->
                //获取点击View的坐标信息
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val padding = ScreenUtils.dpToPx(5f).toInt()
                val imageBinding = HolderEmoticonCustomBinding.inflate(layoutInflater)
                imageBinding.root.setBackgroundResource(R.drawable.bg_gradient_white)
                imageBinding.imageView.setPadding(padding, padding, padding, padding)
                // The popup is square with a side of screen width / 2.2, e.g. 1080 px gives 490
                // px.
                val widthImage: Int = (ScreenUtils.getScreenWidth() / 2.2f).toInt()
                val heightImage: Int = widthImage

                //点击图片加载GIF
                val imageObj = imageList[position]
                // Turns on animation for the preview only; the next bind of this cell sets it back
                // to false.
                imageObj.optionAutoGif = true

                DrawableUtils.loadImage(imageBinding.imageView, imageObj)
                DebugLogger.logInfo(simpleName, " onLongClick = ${imageObj.path}")
                // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
                val popupWindow = PopupWindow(imageBinding.root, widthImage, heightImage, true).apply {
                    isOutsideTouchable = true
                }
                // Centred over the cell and placed just above it. For a 216 px cell at x 432 with
                // a 490 px popup, x = 432 - 137 = 295 and y = cell top - 490.
                popupWindow.showAtLocation(
                    view,
                    Gravity.NO_GRAVITY,
                    location[0] - (widthImage - view.width) / 2,
                    location[1] - heightImage
                )

                // Tapping the preview sends the same event as a grid tap, then closes the popup.
                imageBinding.root.setOnClickListener {
                    onItemClick(position)
                    popupWindow.dismiss()
                }
            }
        }
    }

}
