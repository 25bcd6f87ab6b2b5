/*
 * Shows another user's profile. Launch extras give others_id and from_chat_detail. A local shut
 * record shows a ban dialog; otherwise the view model is asked for close status. blockData then
 * either builds a four-page pager (info, photos, dynamics, tags) with custom tab views, or shows a
 * dialog that finishes the activity. infoData fills the header only for the matching user, and
 * pageChangeListener bolds the selected tab and recolors the indicator from tabColors.
 */
package com.brarebex.driftbottle.activity.account.other

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.activity.dynamic.OtherDynamicFragment
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityOtherDetailBinding
import com.brarebex.driftbottle.databinding.TabOtherInfoBinding
import com.brarebex.driftbottle.db.ShutDao
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.OthersInfoBean
import dialog.AllDialog
import exception.UnsupportedTypeException
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.ViolationUtils
import kotlinx.coroutines.launch

class OtherDetailActivity : BaseActivity<ActivityOtherDetailBinding, OtherDetailViewModel>() {

    companion object {
        const val TAB_BASE_INFO = 0//基本信息
        const val TAB_PHOTOS = 1//相册
        const val TAB_DYNAMIC = 2//动态
        const val TAB_USER_TAG = 3//标签
    }

    private var othersId: String? = null
    private var headPicture: String? = null

    private var fromChatDetail: Boolean = false

    /**
     * tabTitles, tabIcons and tabColors are indexed by the same page position and must each hold
     * four entries. getCount uses tabTitles.size.
     */
    private val tabTitles = arrayOf(
        AppResources.string.text_base_info,
        AppResources.string.text_photos,
        AppResources.string.dynamic,
        AppResources.string.text_user_tag//标签
    )

    private val tabIcons = arrayOf(
        AppResources.mipmap.bt_jibenxinxi,
        AppResources.mipmap.bt_zhaopian,
        AppResources.mipmap.bt_dongtai_48,
        AppResources.mipmap.bt_haoyouyinxiang
    )

    private val tabColors = arrayOf("#A7CA5D", "#50C6EA", "#BF86BC", "#F654A0")

    /**
     * Each fragment is created on its first getItem call and reads othersId at that moment.
     * initView must have stored the id before setupViewPager runs, otherwise "unknown" is passed.
     */
    private val infoFragment by lazy { OtherInfoFragment.newInstance(othersId ?: "unknown", fromChatDetail) }//区分是否从消息界面进入
    private val dynamicFragment by lazy { OtherDynamicFragment.newInstance(othersId ?: "unknown") }
    private val photoFragment by lazy { OtherPhotoFragment.newInstance(othersId ?: "unknown") }
    private val tagFragment by lazy { OtherTagFragment.newInstance(othersId ?: "unknown") }


    /**
     * Built when the activity object is constructed. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
     * only the visible page's fragment is moved to RESUMED.
     */
    private val pagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                TAB_BASE_INFO -> {
                    infoFragment
                }
                TAB_PHOTOS -> {
                    photoFragment
                }
                TAB_DYNAMIC -> {
                    dynamicFragment
                }
                TAB_USER_TAG -> {
                    tagFragment
                }
                else -> {
                    // Any position outside 0..3 throws. getCount returns 4, so the pager never
                    // asks for one.
                    throw UnsupportedTypeException("adapter error")
                }
            }
        }

        override fun getCount(): Int {
            return tabTitles.size
        }
    }

    override fun initView() {
        kotlin.run {
            intent.extras?.run {
                othersId = getString("others_id")
                fromChatDetail = getBoolean("from_chat_detail")
            }
        }
        // closeStatusAsync runs when isIdShut gives null. It also runs when the let block itself
        // evaluates to null, because the elvis operator tests the whole let result.
        lifecycleScope.launch {
            ShutDao.isIdShut(othersId ?: "unknown")?.let {
                //封禁状态
                ViolationUtils.showShutDialog(this@OtherDetailActivity, it)
            } ?: viewModel.closeStatusAsync(othersId ?: "unknown")
        }
    }

    override fun initViewModel() {
        viewModel.infoData.observe(this) {
            // Results whose user id differs from othersId are ignored, so stale or foreign data
            // never fills the header.
            if (it.data.user_info.id == othersId) {
                bindUserInfo(it.data)
            }
        }
        viewModel.dialogData2.observe(this) {
            onUserTagChanged(it)
        }
        viewModel.blockData.observe(this) {
            // The pager and avatar preview are set up only on true. On false, tapping the dialog's
            // button closes the screen.
            if (it) {
                setupViewPager()
            } else {
                //被拉黑
                AllDialog(this).showSingleDialog(getString(AppResources.string.text_already_black), getString(AppResources.string.known)) {
                    finish()
                }
            }
        }
    }

    override fun getTitleText(): String = getString(AppResources.string.text_other_info)

    override val isLightTheme: Boolean
        get() = false

    /*
    * 显示用户信息
    * */
    fun bindUserInfo(data: OthersInfoBean.Data) {
        // The listener captures this id, so a later bindUserInfo call replaces it with the newer
        // value.
        val id = data.user_info.id
        binding.tvId.text = "ID: ${id}"
        binding.tvId.setOnClickListener {
            val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText("id", id))
            viewModel.showToastRes(AppResources.string.text_copy_success)

        }
        binding.tvNickname.text = data.user_info.nickname
        // tvSex shows the age text. Gender only chooses its icon and color.
        binding.tvSex.text = data.user_info.age
        val gender = data.user_info.gender
        // Only the string "2" selects the woman icon and color. Any other value, including null,
        // falls back to the man styling.
        val womanGroup = gender == "2"
        binding.tvSex.setCompoundDrawablesWithIntrinsicBounds(
            if (womanGroup) {
                ContextCompat.getDrawable(this, AppResources.mipmap.bt_woman)
            } else {
                ContextCompat.getDrawable(this, AppResources.mipmap.bt_man)
            }, null, null, null
        )
        binding.tvSex.setDefaultColor(if (womanGroup) getColor(AppResources.color.woman) else getColor(AppResources.color.man))
        // Authentication counts only when is_auth is exactly "1".
        val certification = "1" == data.user_info.is_auth
        binding.tvIsAuthentication.text = if (certification) {
            getString(AppResources.string.text_already_authentication)
        } else getString(AppResources.string.text_not_authentication)
        binding.tvIsAuthentication.setDefaultColor(if (certification) getColor(AppResources.color.auth) else getColor(AppResources.color.gray))
        // Stored so previewAvatar can open the same picture later.
        headPicture = data.user_info.head_picture

        DrawableUtils.setSelfBgAndPhotoByUrl(lifecycleScope, binding.imagePhoto, binding.layoutBg, headPicture ?: "", data.user_info.gender, false)//用户信息的背景图（头像）
    }

    private fun onUserTagChanged(info: String?) {
        binding.tvUserTag.apply {
            // A null or empty tag hides the view. The old text is left in place and not cleared.
            visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!info.isNullOrEmpty()) {
                binding.tvUserTag.text = info
            }
        }
    }


    /*
    * 放大头像
    * */
    private fun previewAvatar() {
        // TextUtils.isEmpty covers both null and "", so no preview opens without a picture.
        if (TextUtils.isEmpty(headPicture)) {
            return
        }
        ActivityLauncher.openImagePreview(
            this@OtherDetailActivity, arrayListOf(
                ImageObj(
                    1,
                    1,
                    headPicture ?: ""
                )
            )
        )
    }

    /*
    * ViewPager相关方法
    * */
    fun setupViewPager() {

        // The avatar becomes clickable only after blockData reports true, because this method runs
        // only from that branch.
        binding.imagePhoto.setOnClickListener {
            previewAvatar()
        }

        with(binding.viewPager) {
            adapter = pagerAdapter
            setCanScroll(true)
            setShowChangeAnim(false)
            addOnPageChangeListener(pageChangeListener)
            // ViewPager keeps three pages on each side of the current one. With four pages, all of
            // them stay loaded.
            offscreenPageLimit = 3
        }
        //绑定到TabLayout
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        //自定义Tab视图
        for (i in tabTitles.indices) {
            val itemTabLayoutBinding = TabOtherInfoBinding.inflate(layoutInflater)
            itemTabLayoutBinding.tvInfo.text = getString(tabTitles[i])
            itemTabLayoutBinding.tvInfo.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, tabIcons[i]),
                null,
                null,
                null
            )
            binding.tabLayout.getTabAt(i)?.customView = itemTabLayoutBinding.root
        }
        //触发第一个Tab的选中监听
        pageChangeListener.onPageSelected(0)
    }

    // ViewPager的页面变化回调
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            for (i in 0 until binding.tabLayout.tabCount) { // 遍历所有标签的方法是从零索引开始的
                binding.tabLayout.getTabAt(i)?.let { tab ->
                    tab.customView?.findViewById<AppCompatTextView>(AppResources.id.tv_info)?.apply {
                        typeface = if (i == position) { // 在viewpager中选择当前选项卡时
                            Typeface.DEFAULT_BOLD
                        } else {
                            Typeface.DEFAULT
                        }
                    }
                }
            }
            with(binding.tabLayout) {
                // Position 1 selects "#50C6EA". Any position must stay below tabColors.size, or
                // this line throws.
                setSelectedTabIndicatorColor(Color.parseColor(tabColors[position]))
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

}
