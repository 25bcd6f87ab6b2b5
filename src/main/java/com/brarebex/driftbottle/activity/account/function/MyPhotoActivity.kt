/*
 * Shows the user's photos in a grid with a leading "add photo" cell, uploads newly picked images,
 * and offers an edit mode for picking photos to delete. The view model's photo list feeds
 * replaceImages, which refills the shared images list that the inner adapter reads directly, so
 * every adapter position is one more than its index in images. Edit mode has no field of its own:
 * it is the selected flag of the right action-bar button, which onClick, onItemClick and
 * resetActionBar read and write. Calling finish hands the current list back to the caller as a
 * result.
 */
package com.brarebex.driftbottle.activity.account.function

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.LocalFileUtils
import app.utils.ScreenUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityRecyclerBinding
import com.brarebex.driftbottle.databinding.HolderEmoticonCustomBinding
import com.brarebex.driftbottle.obj.ImageObj

class MyPhotoActivity : BaseActivity<ActivityRecyclerBinding, MyPhotoViewModel>(), View.OnClickListener {
    /**
     * The adapter is built on this same list, so it is refilled in place and never reassigned; the
     * finish result also reads it.
     */
    private val images = ArrayList<ImageObj>()
    private var photoAdapter: PhotoDetailAdapter? = null

    override val isImagePickerEnabled: Boolean
        get() = true

    override fun getTitleText(): String {
        return getString(R.string.text_my_photo )
    }

    /**
     * The picked image is first copied to a local file; the first callback turns loading on,
     * success uploads the copy's path, and failure turns loading off and shows the error message
     * or a fallback text.
     */
    override fun handleImagePicked(uri: Uri?, requestCode: Int) {
        if (uri == null) return
        LocalFileUtils.copyImage(this, uri, {
            viewModel.setLoading(true)
        }, {
            viewModel.uploadPhoto(it.path)
        },{
            it.printStackTrace()
            viewModel.setLoading(false)
            viewModel.showToast(it.message?:"unknown error")
        })
    }

    /**
     * Any call to finish, including the back action in onClick, returns RESULT_OK with the current
     * images under "image_list", even when nothing changed.
     */
    override fun finish() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelableArrayList("image_list", images)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        resetActionBar()
        binding.layoutData.tvNotFound.setText(R.string.tips_no_found_photo)
        binding.layoutData.root.setBackgroundColor(resources.getColor(R.color.nm_white_black))

        // Cells are square at a quarter of the screen width; for example, a 1080 px wide screen
        // gives 270 x 270 cells.
        val screenW = ScreenUtils.getScreenWidth()
        photoAdapter = PhotoDetailAdapter(this)
        photoAdapter!!.itemHeight = screenW / 4
        photoAdapter?.itemWidth = screenW / 4

        binding.layoutData.recyclerView.layoutManager = CustomLayoutManager(4, 1)
        binding.layoutData.recyclerView.adapter = photoAdapter
    }

    override fun initViewModel() {
        viewModel.getPhotoList().observe(this) {
            // A null list posted here would throw at the non-null assertion.
            this.replaceImages(it!!)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun replaceImages(list: MutableList<ImageObj>) {
        images.clear()
        images.addAll(list)
        photoAdapter?.notifyDataSetChanged()
        resetActionBar()
        binding.layoutData.tvNotFound.visibility = if (images.size > 0) View.GONE else View.VISIBLE
    }

    /**
     * Enables delete while at least one photo is selected, stopping at the first selected one.
     */
    private fun updateDeleteButton() {
        for (o in images) {
            if (o.optionIsSelected) {
                binding.layoutActionBar.tvRight.isEnabled = true
                return
            }
        }
        binding.layoutActionBar.tvRight.isEnabled = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        val id = v.id
        // In edit mode the left button acts as cancel: it clears every selection and restores the
        // normal action bar; otherwise it closes the screen.
        if (id == R.id.tv_left) {
            if (binding.layoutActionBar.tvRight.isSelected) {
                for (o in images) {
                    o.optionIsSelected = false
                }
                photoAdapter?.notifyDataSetChanged()
                resetActionBar()
            } else {
                finish()
            }
        } else if (id == R.id.tv_right) {
            // The whole list, with its selection flags, is passed to the view model.
            if (binding.layoutActionBar.tvRight.isSelected) {
                //删除
                viewModel.deletePhoto(images)
            } else {
                //编辑
                binding.layoutActionBar.tvLeft.setText(R.string.cancel)
                // Entering edit mode turns the left button into a text-only cancel, and delete
                // stays disabled until updateDeleteButton finds a selection; isSelected = true is
                // the edit-mode flag that the other handlers check.
                binding.layoutActionBar.tvLeft.setPadding(0, 0, 0, 0)
                binding.layoutActionBar.tvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.layoutActionBar.tvRight!!.setText(R.string.delete)
                binding.layoutActionBar.tvRight.isEnabled = false
                binding.layoutActionBar.tvRight.isSelected = true
            }
        }
    }

    /**
     * Puts the action bar back in its normal, non-edit state; it runs in initView, after each list
     * reload and on cancel.
     */
    private fun resetActionBar() {
        binding.layoutActionBar.tvLeft.setOnClickListener(this)
        binding.layoutActionBar.tvRight.setText(R.string.edit)
        binding.layoutActionBar.tvRight.setOnClickListener(this)
        binding.layoutActionBar.tvRight.isEnabled = true
        binding.layoutActionBar.tvRight.isSelected = false
    }

    /**
     * The same layout is given for both view types; type 1 marks the leading add cell, so for
     * example position 3 shows images[2].
     */
    private inner class PhotoDetailAdapter(context: Context) : BaseAdapter<ImageObj>(context, this@MyPhotoActivity.images, R.layout.holder_emoticon_custom, R.layout.holder_emoticon_custom) {
        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val binding = holder.getBinding<HolderEmoticonCustomBinding>()
            // view type 1 is the leading "add photo" item
            if (getItemViewType(position) == 1) {
                val drawable = DrawableUtils.createTintedDrawable(this@MyPhotoActivity, R.mipmap.bt_photo_post, R.color.nm_black_white, R.color.main, R.color.main_2)
                binding.imageView.setImageDrawable(drawable)
                return
            }
            val obj = this@MyPhotoActivity.images[position - 1]
            val imageView = binding.imageView

            DrawableUtils.loadImage(imageView, obj)

            // The delete marker appears only on photos selected in edit mode.
            binding.imageDelete.visibility = if (obj.optionIsSelected) View.VISIBLE else View.GONE
        }

        /**
         * The add cell opens the picker with request code 111, and the result arrives in
         * handleImagePicked; in edit mode a tap toggles that photo's selection and updates delete;
         * otherwise it opens the preview at the photo's list index.
         */
        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            if (getItemViewType(position) == 1) {
                pickImage(111)
                return
            }
            if (binding.layoutActionBar.tvRight.isSelected) {
                val obj = this@MyPhotoActivity.images[position - 1]
                obj.optionIsSelected = !obj.optionIsSelected
                updateDeleteButton()
                notifyDataSetChanged()
                return
            }
            ActivityLauncher.openImagePreview(this@MyPhotoActivity, this@MyPhotoActivity.images, position - 1)
        }
    }
}
