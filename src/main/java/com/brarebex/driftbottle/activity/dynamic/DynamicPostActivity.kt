/*
 * Screen for writing a text post with up to MAX_PHOTOS images. Typing updates the length counter
 * and turns the post button on or off. Each picked image is copied to a local file and added to
 * photos; the inner adapter reads that same list to draw the grid, delete images and open the
 * photo viewer. Submitting passes the trimmed text, a type and the photos to the view model, and
 * the screen closes with RESULT_OK when resultLiveData emits.
 */
package com.brarebex.driftbottle.activity.dynamic

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityDynamicPostBinding
import com.brarebex.driftbottle.databinding.HolderEmoticonCustomBinding
import com.brarebex.driftbottle.obj.ImageObj
import kotlin.math.min
import kotlinx.coroutines.launch
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.LocalFileUtils
import app.utils.RandomColors
import app.utils.ScreenUtils

class DynamicPostActivity : BaseActivity<ActivityDynamicPostBinding, DynamicPostViewModel>() {

    override val isImagePickerEnabled: Boolean get() = true
    private val photos = arrayListOf<ImageObj>()


    override fun getTitleText() = getString(R.string.text_dynamic_post)

    override fun initView() {
        binding.layoutActionBar.tvRight.setText(R.string.text_post)
        // The button starts disabled and is turned on only by the text watcher below.
        binding.layoutActionBar.tvRight.isEnabled = false
        binding.layoutActionBar.tvRight.setOnClickListener { onSubmitClick(it) }

        binding.viewLine01.setBackgroundColor(this.getColor(RandomColors.randomTranslateSmallColor()))
        binding.viewLine03.setBackgroundColor(this.getColor(RandomColors.randomTranslateSmallColor()))

        DrawableUtils.createTintedDrawable(
            this,
            R.mipmap.bt_photo_post,
            R.color.nm_black_white,
            R.color.main,
            R.color.main_2
        )

        binding.recyclerView.layoutManager =
            CustomLayoutManager(MAX_PHOTOS, 1)
        // Divides the width into MAX_PHOTOS + 1 equal parts; for example, a 1080 px wide screen
        // gives square cells of 216 px.
        val itemSize = ScreenUtils.getScreenWidth() / (MAX_PHOTOS + 1)
        photoAdapter = PhotoDetailAdapter(this).also {
            it.itemHeight = itemSize
            it.itemWidth = itemSize
        }
        binding.recyclerView.adapter = photoAdapter

        binding.tvInputCount.setText("0/100")
        binding.editContent.requestFocus()
        // 添加 TextWatcher 到 EditText
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The button is enabled only at 5 characters or more, so "hello" enables it and
                // "hell" does not. Length is counted before trimming.
                binding.layoutActionBar.tvRight.isEnabled = s.length > 4
                binding.tvInputCount.setText(s.length.toString() + "/100")
            }
        })
    }

    override fun initViewModel() {
        // Any emission counts as success: the opener gets RESULT_OK and this screen closes.
        viewModel.resultLiveData.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    //选择照片回调
    override fun handleImagePicked(uri: Uri?, requestCode: Int) {
        // A null Uri means nothing was picked, so it is ignored.
        uri ?: return

        // The three callbacks run at start, on success and on failure. Loading is switched off in
        // both end paths so the spinner never stays on.
        LocalFileUtils.copyImage(this, uri,
            { viewModel.setLoading(true) },
            {
                viewModel.setLoading(false)
                photos.add(
                    ImageObj(1, 3, it.path).apply {
                        optionRoundedCorners = 5
                        optionScaleType = 1
                        optionAutoGif = true
                    }
                )
                photoAdapter?.notifyDataSetChanged()
            },
            {
                it.printStackTrace()
                viewModel.setLoading(false)
                // Falls back to a fixed text when the exception has no message.
                viewModel.showToast(it.message ?: "unknown error")
            })
    }

    private var photoAdapter: PhotoDetailAdapter? = null
    /**
     * bindItem, getItemCount and onItemClick read the activity's photos field directly, so a
     * change to that list plus a notify is enough to redraw.
     */
    private inner class PhotoDetailAdapter(context: Context) : BaseAdapter<ImageObj>(
        context,
        photos,
        R.layout.holder_emoticon_custom,
        0,
        R.layout.holder_emoticon_custom
    ) {

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            with(HolderEmoticonCustomBinding.bind(holder.itemView)) {
                // 类型 2 为添加图片按钮
                if (getItemViewType(position) != 2) {
                    // Here the position indexes photos directly, so only positions that are not
                    // the add slot may reach this line.
                    val item = photos[position]
                    DrawableUtils.loadImage(imageView, item)
                    imageDelete.visibility = View.VISIBLE
                    imageDelete.setOnClickListener {
                        // Removes this exact item captured at bind time rather than the current
                        // position, so a shifted position cannot remove the wrong image.
                        photos.remove(item)
                        notifyDataSetChanged()
                    }
                } else {
                    imageView.setImageDrawable(
                        DrawableUtils.createTintedDrawable(
                            this@DynamicPostActivity,
                            R.mipmap.bt_photo_post,
                            R.color.nm_black_white,
                            R.color.main,
                            R.color.main_2
                        )
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            // One extra cell is allowed for the add slot, capped at MAX_PHOTOS: 2 photos give 3
            // cells, while 3 or 4 photos give 4.
            return min(photos.size + 1, MAX_PHOTOS)
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            if (getItemViewType(position) == 2) {
                // Starts the image picker with request code 111; the image arrives later in
                // handleImagePicked.
                pickImage(111)
                return
            }
            // Opens the viewer on the whole list, starting at the tapped position.
            ActivityLauncher.openPhotoDetail(this@DynamicPostActivity, photos, position)
        }
    }

    companion object {
        const val MAX_PHOTOS = 4
    }

    private fun onSubmitClick(view: View) {
        val content = binding.editContent.text.toString().trim()
        // 有图片时类型为 8，否则为 7
        val type = if (photos.isNotEmpty()) 8 else 7
        lifecycleScope.launch {
            viewModel.postDynamic(content, type, photos)
        }
    }
}
