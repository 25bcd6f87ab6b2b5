/*
 * Shows a swipeable full-screen pager of images passed in the intent extras, with a flag that
 * marks them as self-destructing. Each page is a PhotoDetailFragment from the inner adapter. The
 * activity hands every fragment shared listeners: a tap toggles the back button and the counter,
 * and a long press offers a save menu. currentPosition follows the selected page and drives both
 * the "n / total" counter and which image gets saved. Saving first requests storage permission,
 * then calls PhotoDetailViewModel.savePhoto.
 */
package com.brarebex.driftbottle.activity.account

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityPhotoDetailBinding
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.utils.PermissionXHelper
import dialog.AllDialog
import app.utils.DrawableUtils
import app.utils.ScreenUtils

/**
 * 图片查看,一些数据是从上个界面发送过来的
 *
 */
class PhotoDetailActivity : BaseActivity<ActivityPhotoDetailBinding, PhotoDetailViewModel>() {
    // 当前页面
    var currentPosition = 0
    // 图片集
    val images = arrayListOf<ImageObj>()
    // 阅后即焚标识
    var isDestruct = false

    override fun getContentLayoutType(): Int {
        return 1
    }

    override fun initView() {
        intent.extras?.apply {
            // A missing "image_pos" gives page 0, and a missing list leaves images empty, so the
            // counter reads "1 / 0".
            currentPosition = this.getInt("image_pos")
            this.getParcelableArrayList<ImageObj>("image_list")?.also {
                images.clear()
                images.addAll(it)
            }
            isDestruct = this.getBoolean("is_destruct", false)
        }

        // 设置 actionBar 样式 起
        binding.tvLeft.layoutParams = (binding.tvLeft.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The back button is pushed down by the status bar height so it sits below the status
            // bar.
            topMargin = ScreenUtils.getStatusBarHeight()
        }
        binding.tvLeft.setText(R.string.back)
        binding.tvLeft.setPadding(ScreenUtils.dpToPx(10f).toInt(), 0, 0, 0)
        binding.tvLeft.setOnClickListener {
            // 点击关闭
            finish()
        }
        binding.tvLeft.setTextColor(getColorStateList(R.color.text_selector_white_main2))
        binding.tvLeft.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.createTintedDrawable(
                        this@PhotoDetailActivity,
                        R.mipmap.bt_back,
                        R.color.white,
                        R.color.main,
                        R.color.main_2
                ), null, null, null)
        // 设置 actionBar 样式 止

        // 设置当前页面数/总页数
        binding.tvNumber.text = "${currentPosition + 1} / ${images.size}"

        binding.viewPager.adapter = PhotoPagerAdapter(supportFragmentManager)
        binding.viewPager.setCanScroll(true)
        binding.viewPager.setShowChangeAnim(false)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        // The counter text was already set from currentPosition above, before this jump to the
        // starting page.
        binding.viewPager.currentItem = currentPosition

    }

    override fun initViewModel() {

    }

    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        /**
         * 滚动状态改变时调用
         */
        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * 页面滚动时调用
         * @param position             位置索引
         * @param positionOffset       位置偏移百分比
         * @param positionOffsetPixels 像素偏移值
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * 页面选中时调用
         * @param position 选中的页面索引
         */
        override fun onPageSelected(position: Int) {
            // 设置当前页面数
            currentPosition = position
            // Position 0 of 3 images shows "1 / 3".
            binding.tvNumber.text = "${currentPosition + 1} / ${images.size}"
        }
    }

    val longClickListener = View.OnLongClickListener {
        // 显示弹窗
        showSaveDialog()
        // Returning false leaves the long press unconsumed, so on release Android can also deliver
        // the click, which toggles the bars.
        false
    }

    val clickListener = View.OnClickListener {
        // 切换状态栏和其他按钮的显示隐藏
        if (binding.tvNumber.visibility == View.VISIBLE) {
            binding.tvNumber.visibility = View.GONE
            binding.tvLeft.visibility = View.GONE
        } else {
            binding.tvNumber.visibility = View.VISIBLE
            binding.tvLeft.visibility = View.VISIBLE
        }
    }

    fun requestSavePhoto(imagePath: String) {
        // 申请保存权限
        PermissionXHelper.requestPermission(
                PermissionXHelper.storagePermissions,
                this@PhotoDetailActivity,
                onAllGranted = {
                    // 保存图片
                    PhotoDetailViewModel.savePhoto(imagePath, viewModel)
                }
        )

    }

    fun showSaveDialog() {
        // Prevents a dialog from being shown for an activity that is closing or already destroyed.
        if (isDestroyed || isFinishing) return
        AllDialog(this).showBottomMenuDialog(arrayListOf(getString(R.string.tips_save_photo)), item = {
            // 保存图片
            if (it == 0) {
                // The menu has a single entry at index 0, and the saved image is the one on the
                // current page.
                requestSavePhoto(images.get(currentPosition).path)
            }
        })
    }

    /**
     * With this behavior only the visible page's fragment is resumed; the others are held at
     * STARTED.
     */
    inner class PhotoPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return images.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            // Handlers are attached here rather than in getItem, because restored fragments skip
            // getItem. Self-destructing images get no long-press handler, so they are never
            // offered for saving.
            if (fragment is PhotoDetailFragment) {
                if (!isDestruct) {
                    fragment.longClickListener = longClickListener
                }
                // The tap listener is attached even for self-destructing images, so the bars can
                // still be toggled.
                fragment.clickListener = clickListener
            }
            return fragment
        }

        override fun getItem(position: Int): Fragment {
            val fragment = PhotoDetailFragment.newInstance(images.get(position))
            // The load listener is attached only when exactly one image is shown. A null load
            // result shows the invalid-image toast. It is set in getItem, so fragments restored
            // without getItem do not receive it.
            if (images.size == 1) {
                fragment.setOnLoadListener {
                    // 查看阅后即焚的图片，返回有误，可能是图片数据有问题
                    if (it == null) {
                        viewModel.showToastRes(R.string.tips_destruct_image_invalid)
                    }
                }
            }
            return fragment
        }
    }
}
