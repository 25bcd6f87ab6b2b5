/*
 * Shows up to maxCount images in a list and, when there are more photos than fit, turns the last
 * visible slot into a "more" tile. getItemViewType decides which kind each position is, and both
 * bindItem and onItemClick branch on that same value, so the tile's icon and its click stay in
 * step. Tapping a photo opens the detail screen with the full list at that index; tapping the tile
 * calls onMoreClick.
 */
package com.brarebex.driftbottle.activity.account

import android.content.Context
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.ScreenUtils
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.databinding.HolderEmoticonCustomBinding
import com.brarebex.driftbottle.obj.ImageObj
import java.util.ArrayList
import kotlin.math.min

class PhotoDetailAdapter(context: Context, list: ArrayList<ImageObj>, maxCount: Int, paddingDp: Float, onMoreClick: (() -> Unit)? = null)
    : BaseAdapter<ImageObj>(context, list, AppResources.layout.holder_emoticon_custom,
        0, if (onMoreClick != null) AppResources.layout.holder_emoticon_custom else 0) {

    private val mContext = context
    private val photos = list
    /**
     * Lazy, so the dp-to-px conversion runs once, on the first bind.
     */
    private val padding by lazy { ScreenUtils.dpToPx(paddingDp).toInt() }
    private val maxCount = maxCount
    private val onMoreClick = onMoreClick

    override fun bindItem(holder: BaseViewHolder, position: Int) {
        val binding = holder.getBinding<HolderEmoticonCustomBinding>()
        binding.imageView.setPadding(padding, padding, padding, padding)
        if (getItemViewType(position) == 2) { // 查看更多
            binding.imageView.setImageDrawable(DrawableUtils.createTintedDrawable(binding.imageView.context, AppResources.mipmap.bt_more_photo,
                    AppResources.color.nm_black_white, AppResources.color.main, AppResources.color.main_2))
        } else {
            val item = photos[position]
            DrawableUtils.loadImage(binding.imageView, item)
        }
    }

    override fun getItemCount(): Int = min(photos.size, maxCount)

    override fun getItemViewType(position: Int): Int {
        // With 12 photos and maxCount 9, the count is 9 and position 8 becomes type 2 while 0 to 7
        // stay photos; with exactly 9 photos no slot is type 2.
        return if (photos.size> maxCount && position == maxCount-1) 2 else 3
    }

    override fun onItemClick(position: Int) {
        super.onItemClick(position)
        if (getItemViewType(position) == 2) { // 查看更多
            onMoreClick?.let { it() }
        } else {
            ActivityLauncher.openPhotoDetail(mContext, photos, position)
        }
    }

}
