/*
 * Binds the feed items of a dynamic list into RecyclerView rows. Items of type 4 use the history
 * layout; every other type uses the full dynamic layout. bindItem fills only full rows, running
 * one bind helper per view section. The mode value decides whether the author header (avatar, sex,
 * nickname, type label) is shown and how the time and detail block are anchored. Taps on like,
 * comment, delete, avatar and photos either call the supplied callbacks, open other screens, or
 * start a like request in the given view model's scope.
 */
package com.brarebex.driftbottle.activity.dynamic

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.account.PhotoDetailAdapter
import com.brarebex.driftbottle.activity.dynamic.DynamicDetailRepository.DynamicDetailItem
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.HolderDynamicBinding
import com.brarebex.driftbottle.obj.ImageObj
import app.chat.provider.RongYunHelper
import app.utils.ActivityLauncher
import app.utils.ClickThrottle
import app.utils.DrawableUtils
import app.utils.ScreenUtils
import session.UserSession
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import java.util.ArrayList

/**
 * The list is shared with the caller, so changes to it, and the like ids added in place, show up
 * here. Mode 3 hides the author header, and mode 1 alone makes the avatar open the author's
 * profile.
 */
class DynamicAdapter(
    private val context: Context,
    private val viewModel: BaseViewModel,
    private val list: ArrayList<DynamicDetailItem>,
    private val mode: Int,
    private val onItemIdClick: ((Int) -> Unit)? = null,
    private val onDeleteClick: ((DynamicDetailItem) -> Unit)? = null
) :
    BaseAdapter<DynamicDetailItem>(
        context,
        list,
        R.layout.holder_dynamic,
        R.layout.holder_dynamic_history
    ) {

    /**
     * This is one dp in pixels. Other sizes are written as multiples of it, for example unitScale
     * * 50 for a 50dp margin.
     */
    private val unitScale by lazy { ScreenUtils.dpToPx(1f) }

    /**
     * This is the full edge length for a single photo: five sixths of the screen width minus
     * 100dp. For example, a 1080 px screen at 3 px per dp gives (1080 - 300) * 5 / 6 = 650 px.
     */
    private val imageSize by lazy { (ScreenUtils.getScreenWidth() - unitScale * 100) * 5f / 6 }

    override fun bindItem(holder: BaseViewHolder, position: Int) {
        // 根据 dataItem 的类型决定绑定哪个 binding
        val dataItem = list[position]

        // View type 1 (history rows) gets no binding here, so only full dynamic rows are filled.
        if (getItemViewType(position) == 3) {
            val binding = HolderDynamicBinding.bind(holder.itemView)

            bindAvatar(binding, dataItem)

            bindSex(binding, dataItem)

            bindNickname(binding, dataItem)

            bindTime(binding, dataItem)

            bindImages(binding, dataItem)

            bindContent(binding, dataItem)

            bindType(binding, dataItem)

            bindLike(binding, dataItem)

            bindComment(binding, dataItem)

            bindDelete(binding, dataItem)

            bindDetailLayout(binding)

            // The divider is hidden when the next row is a type 4 history row and shown otherwise,
            // including on the last row.
            binding.viewLine.visibility =
                if (position + 1 < list.size && list[position + 1].type == 4) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The returned values pick between the two layouts passed to BaseAdapter: 1 for type 4 and 3
     * for everything else.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].type == 4) {
            1
        } else {
            3
        }
    }

    /**
     * In mode 3 the avatar is GONE, so the detail block hangs below the time text instead of below
     * the avatar.
     */
    private fun bindDetailLayout(binding: HolderDynamicBinding) {
        binding.layoutDetail.layoutParams =
            (binding.layoutDetail.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = if (mode == 3) {
                    binding.tvTime.id
                } else {
                    binding.imageView.id
                }
            }
    }

    private fun bindAvatar(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        if (mode == 3) {
            binding.imageView.visibility = View.GONE
        } else {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.run {
                // The image request is built with the author's head picture, or an empty string
                // when there is no account. A 1-unit border in nm_black_white is set, and the
                // placeholder is chosen from the gender.
                ImageObj(
                    2,
                    1,
                    item.account?.head_picture ?: "",
                ).apply {
                    borderWith = 1
                    borderColor = this@DynamicAdapter.context.getColor(R.color.nm_black_white)
                    optionPlaceholder =
                        ImageObj.getPlaceholder((item.account?.gender ?: ""))
                }.let {
                    // The row may be a recycled view, so any pending Glide load on it is cleared
                    // first. This stops an earlier item's picture from landing on this avatar.
                    Glide.with(this@DynamicAdapter.context).clear(this)
                    DrawableUtils.loadImage(this, it)
                }
                // The listener is set in every mode, but it acts only in mode 1 and for non-type-4
                // items with an account. In that case it opens that member's detail screen.
                setOnClickListener {
                    if (mode == 1) {
                        if (item.type != 4) {
                            item.account?.let { account ->
                                ActivityLauncher.openOtherDetail(
                                    this@DynamicAdapter.context,
                                    account.member_id,
                                    false
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun bindType(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        if (mode == 3) {
            binding.tvDynamicType.visibility = View.GONE
        } else {
            binding.tvDynamicType.visibility = View.VISIBLE
            // Types 1, 2 and 3 each get their own label, while 6, 7 and 8 share the posted label.
            // Any other type shows empty text.
            binding.tvDynamicType.text = when (item.type) {
                1 -> BottleApplication.application.getString(R.string.tips_dynamic_head)
                2 -> BottleApplication.application.getString(R.string.tips_dynamic_photo)
                3 -> BottleApplication.application.getString(R.string.tips_dynamic_new_user)
                6,7,8 -> BottleApplication.application.getString(R.string.tips_dynamic_posted)
                else -> ""
            }
        }
    }

    private fun bindTime(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        binding.tvTime.layoutParams =
            (binding.tvTime.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Both branches set all four constraints and both margins, so a recycled view
                // never keeps anchors from the other mode. Mode 3 pins the time to the parent's
                // top-left (id 0) with 50dp/12dp margins. Other modes place it to the right of
                // tvSex with a 20dp gap.
                if (mode == 3) {
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    leftToRight = ConstraintLayout.LayoutParams.UNSET
                    leftToLeft = 0
                    topToTop = 0
                    leftMargin = (unitScale * 50).toInt()
                    topMargin = (unitScale * 12).toInt()
                } else {
                    bottomToBottom = binding.tvSex.id
                    leftToRight = binding.tvSex.id
                    leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    topToTop = binding.tvSex.id
                    leftMargin = (unitScale * 20).toInt()
                    topMargin = 0
                }
            }

        binding.tvTime.text = DynamicDetailRepository.formatTime(context, item.time)
    }

    private fun bindSex(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        if (mode == 3) {
            binding.tvSex.visibility = View.GONE
        } else {
            binding.tvSex.visibility = View.VISIBLE
            binding.tvSex.text = item.account?.age

            // Only gender "2" selects the woman icon and colour. Any other value, including a
            // missing account, falls back to the man styling. The age text is null when there is
            // no account.
            val isWoman = item.account?.gender == "2"
            binding.tvSex.setCompoundDrawablesWithIntrinsicBounds(
                if (isWoman) {
                    ContextCompat.getDrawable(context, R.mipmap.bt_woman)
                } else {
                    ContextCompat.getDrawable(context, R.mipmap.bt_man)
                },
                null, null, null
            )
            binding.tvSex.setDefaultColor(
                if (isWoman) {
                    context.getColor(R.color.woman)
                } else {
                    context.getColor(R.color.man)
                }
            )
        }
    }

    private fun bindNickname(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        if (mode == 3) {
            binding.tvNickname.visibility = View.GONE
        } else {
            binding.tvNickname.visibility = View.VISIBLE
            binding.tvNickname.text = item.account?.nickname
        }
    }

    /**
     * Text content is shown only for types 6, 7 and 8.
     */
    private fun bindContent(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        when (item.type) {
            6, 7, 8 -> {
                binding.tvDynamicContent.visibility = View.VISIBLE
                binding.tvDynamicContent.setOriginalText(item.content)
            }

            else -> {
                binding.tvDynamicContent.visibility = View.GONE
            }
        }
    }

    /**
     * Photo grids appear for types 1, 2, 6 and 8, but not for type 7.
     */
    private fun bindImages(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        when (item.type) {
            1, 2, 6, 8 -> {
                binding.recyclerViewImageList.visibility = View.VISIBLE
                // When images is null the list stays empty. Size 0 then takes the single-photo
                // path: one full-size column with no cells.
                val photoList = arrayListOf<ImageObj>()
                item.images?.forEach {
                    photoList.add(ImageObj(1, 1, it).apply {
                        optionScaleType = 1
                        optionAutoGif = true
                        optionRoundedCorners = 5
                    })
                }

                // A new adapter is built on every bind. Tapping any photo opens the photo detail
                // screen with the whole photoList.
                val adapter =
                    PhotoDetailAdapter(context, photoList, 9, 2f) {
                        // 打开查看大图
                        ActivityLauncher.openPhotoDetail(
                            context,
                            photoList
                        )
                    }

                // 设置照片尺寸
                adapter.itemWidth =
                    (if (photoList.size <= 1) {
                        imageSize
                    } else {
                        imageSize / when (photoList.size) {
                            2, 4 -> 2f
                            else -> 3f
                        }
                    }).toInt()
                // Cells are square. One photo uses the full imageSize, two or four use half in 2
                // columns, and anything else uses a third in 3 columns. With the 650 px example, 2
                // photos give 325 px each and 5 photos give 216 px each.
                adapter.itemHeight = adapter.itemWidth

                // 设置列数
                binding.recyclerViewImageList.layoutManager =
                    CustomLayoutManager(
                        if (photoList.size <= 1) {
                            1
                        } else {
                            when (photoList.size) {
                                2, 4 -> 2
                                else -> 3
                            }
                        }, 1
                    )
                binding.recyclerViewImageList.adapter = adapter
            }

            else -> {
                binding.recyclerViewImageList.visibility = View.GONE
            }
        }
    }

    /**
     * Like count, like state and the like button apply only to types 6, 7 and 8.
     */
    private fun bindLike(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        when (item.type) {
            6, 7, 8 -> {
                binding.tvLike.visibility = View.VISIBLE

                // The count is the size of likes, or "0" when likes is null. The button is
                // selected when the current user's id appears in likes, and it is redrawn after
                // each tap.
                fun setLikeMode() {
                    // 设置点赞数量
                    binding.tvLike.text =
                        if (item.likes?.size != null) {
                            item.likes?.size.toString()
                        } else {
                            "0"
                        }

                    // 设置点赞状态
                    val u = UserSession.getUserInfo()
                    binding.tvLike.isSelected =
                        item.likes?.findLast { it == u?.id } != null
                }

                setLikeMode()
                // The body runs only when ClickThrottle.isRapidClickWithin(view, 500L) returns
                // false. Without a logged-in user id, nothing happens.
                binding.tvLike.setOnClickListener { view ->
                    if (!ClickThrottle.isRapidClickWithin(view, 500L)){
                        // 点赞状态刚刚改变, 不管之前怎样, 状态一定是点赞, 并且更新数量
                        UserSession.getUserInfo()?.id?.let { id ->
                            if (item.likes?.any { it == id } != true) {
                                // A tap only ever adds the user's id; it never removes it. The any
                                // check keeps the id from being added twice. If likes is null,
                                // nothing is added and the count stays "0".
                                item.likes?.add(id)
                            }
                            setLikeMode()
                            resetLike(item.id)
                        }
                    }
                }
            }

            else -> {
                binding.tvLike.visibility = View.GONE
            }
        }
    }

    /**
     * The request runs in the view model's scope, so it is not tied to this row's lifetime. Errors
     * are swallowed by the empty catch, and the local like state is not rolled back.
     */
    private fun resetLike(id: Int?) {
        id?.let { v->
            viewModel.viewModelScope.launch {
                DynamicDetailRepository
                    .resetLike(viewModel.loadingHelper, v)
                    .catch { }
                    .collect()
            }
        }
    }

    private fun bindComment(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        when (item.type) {
            6, 7, 8 -> {
                binding.tvCommit.visibility = View.VISIBLE

                // 设置评论数量
                binding.tvCommit.text =
                    if (item.comments?.size != null) {
                        item.comments?.size.toString()
                    } else {
                        "0"
                    }
                // A null item id makes the listener return without calling onItemIdClick.
                binding.tvCommit.setOnClickListener {
                    onItemIdClick?.invoke(item.id ?: return@setOnClickListener)
                }
            }

            else -> {
                binding.tvCommit.visibility = View.GONE
            }
        }
    }

    /**
     * Delete applies only to types 6, 7 and 8.
     */
    private fun bindDelete(binding: HolderDynamicBinding, item: DynamicDetailItem) {
        when (item.type) {
            6, 7, 8 -> {
                UserSession.getUserInfo()?.id?.let { id ->
                    binding.tvDelete.let {
                        // The delete button is shown when the current user wrote the item, or when
                        // RongYunHelper.isDigitId returns true for their id. Its click passes the
                        // whole item to onDeleteClick.
                        if (item.account?.member_id == id ||
                            RongYunHelper.isDigitId(id)
                            ) {
                            it.visibility = View.VISIBLE
                            it.setOnClickListener {
                                onDeleteClick?.invoke(item)
                            }
                        } else {
                            it.visibility = View.GONE
                        }
                    }
                }
            }

            else -> {
                binding.tvDelete.visibility = View.GONE
            }
        }
    }
}
