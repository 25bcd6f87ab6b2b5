/*
 * Runs a radar-style search screen: the start button asks RadarViewModel to scan, and LiveData
 * observers turn its scan state into the radar animation, its found accounts into clickable
 * markers, and its filter fields into label chips and theme colours. Filters are edited in
 * RadarSettingsActivity and come back through onActivityResult. That method stores them on the
 * view model and posts searchLabelData so the label observer runs again. Colours come from a
 * Palette taken either from the user's avatar or from a gender icon, depending on the
 * default_radar_bg preference.
 */
package com.brarebex.driftbottle.activity.find

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import app.aliyun.oss.FileDownloader
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.SPUtil
import app.utils.ScreenUtils
import app.utils.ThemeUtils
import extensions.setVisible
import com.brarebex.driftbottle.R
import session.UserSession
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityRadarBinding
import com.brarebex.driftbottle.obj.LastTimeListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RadarActivity : BaseActivity<ActivityRadarBinding, RadarViewModel>() {

    override fun getTitleText(): String {
        return getString(R.string.text_radar)
    }

    override fun initView() {

        binding.layoutActionBar.tvRight.setText(R.string.text_search_config)
        binding.layoutActionBar.tvRight.setOnClickListener {
            // The current filters are passed along so the settings screen can prefill its fields.
            ActivityLauncher.openRadarSettings(this, viewModel.nickname, viewModel.minAge, viewModel.maxAge, viewModel.regionId)
        }

        // The radar view reports scan progress, and postValue lets this callback push the value
        // whatever thread it fires on.
        binding.radarView.setScanningListener {
            viewModel.scanProgress.postValue(it)
        }
        binding.btnStart.setOnClickListener {
            viewModel.startScan()
        }
    }


    override val isLightTheme: Boolean
        get() = false

    @SuppressLint("SetTextI18n")
    override fun initViewModel() {
        // Each account the view model emits adds one marker, and tapping that marker opens the
        // member's detail screen for a result.
        viewModel.accountsData.observe(this) { account: LastTimeListBean.Account ->
            binding.radarViewGroup.addAccount(account) {
                ActivityLauncher.openOtherDetailForResult(this, account.member_id, false)
            }
        }
        //开启扫描
        viewModel.scanStateData.observe(this) { isScanning ->
            if (isScanning) {
                // Markers from the previous scan are cleared before the sweep restarts, so a new
                // scan does not show old accounts.
                binding.radarViewGroup.clearAccounts()
                binding.radarView.startScan()
            } else {
                binding.radarView.stopScan()
            }

        }
        viewModel.loadingTextData.observe(this) {
            binding.tvLoading.text = it
        }


        viewModel.searchLabelData.observe(this) {
            // The posted value is ignored, and every label is rebuilt from the view model's
            // fields. A filter counts as set only when it is non-empty or greater than zero, so
            // the -1 defaults from the settings result read as unset.
            binding.tvSearchConfig.setVisible(viewModel.nickname.isNotEmpty() ||
                    viewModel.regionId.isNotEmpty() ||
                    viewModel.minAge > 0 ||
                    viewModel.maxAge > 0)

            binding.tvSearchLocation.setVisible(viewModel.regionId.isNotEmpty())
            binding.tvSearchNickname.setVisible(viewModel.nickname.isNotEmpty())
            binding.tvSearchAge.setVisible(viewModel.minAge > 0 || viewModel.maxAge > 0)

            binding.tvSearchLocation.text = getString(R.string.text_position) + "：" + SPUtil.getCityName(this, viewModel.regionId)
            binding.tvSearchNickname.text = getString(R.string.nickname) + "：" + viewModel.nickname
            // For example, min 18 and max 30 give "18~30". Min 18 with max -1 uses the
            // minimum-only wording. With both unset the label is empty and hidden.
            binding.tvSearchAge.text = if (viewModel.minAge > 0 && viewModel.maxAge > 0) {
                getString(R.string.age) + "：${viewModel.minAge}~${viewModel.maxAge}"
            } else if (viewModel.minAge > 0) {
                getString(R.string.age) + "：" + getString(R.string.text_search_age_nim) + viewModel.minAge
            } else if (viewModel.maxAge > 0) {
                getString(R.string.age) + "：" + getString(R.string.text_search_age_max) + viewModel.maxAge
            } else {
                ""
            }

            lifecycleScope.launch {

                val member = UserSession.getUserInfo()

                // The palette comes from one of three places. There is none without a logged-in
                // user. The avatar fetched by URL is used when the default background is switched
                // off. Otherwise the bundled icon is used, chosen by whether gender is "1".
                val palette: Palette?
                if (member == null) {
                   palette = null
                } else if (!SPUtil.get("default_radar_bg", true)) {
                    palette = DrawableUtils.getPaletteFlowByUrl(FileDownloader.getFullUrl(member.head_picture), member.gender, 500).first()
                } else {
                    val bitmap: Bitmap
                    if (member?.gender == "1") {
                        bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_man)
                    } else {
                        bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_woman)
                    }
                    palette = DrawableUtils.getPaletteFlow(bitmap).first()
                }

                // 初始化缺省值
                var firstColor = Palette.Swatch(0, 0)
                var secondColor = Palette.Swatch(0, 0)


                // 使用forEach遍历
                palette?.swatches?.forEach { swatch ->
                    if (swatch.population > firstColor.population) {
                        secondColor = firstColor
                        firstColor = swatch
                    } else if (swatch.population > secondColor.population) {
                        secondColor = swatch
                    }
                }

                // The names are crossed: firstRgb is the runner-up swatch's colour and secondRgb
                // is the dominant one's.
                val firstRgb = secondColor.rgb
                val secondRgb = firstColor.rgb

                // View changes are applied on the main thread.
                withContext(Dispatchers.Main) {



                    // Dark mode ignores the palette and uses fixed black and white.
                    if (ThemeUtils.isDarkMode()) {

                        binding.layoutBg.background = ContextCompat.getDrawable(this@RadarActivity, R.color.black)
                        // 设置按钮背景颜色
                        binding.imageSearch.backgroundTintList = ColorStateList.valueOf(getColor(R.color.white))

                        // 设置雷达颜色
                        binding.radarView.setColors(
                            getColor(R.color.white),
                            getColor(R.color.white_t_99)
                        )

                    } else {
                        // In light mode the background gradient ends in the dominant colour, while
                        // the button tint and the radar's first colour use the runner-up.
                        val gradientDrawable = createGradientDrawable(this@RadarActivity, this@RadarActivity, secondRgb)
                        binding.layoutBg.background = gradientDrawable


                        // 设置按钮背景颜色
                        binding.imageSearch.backgroundTintList = ColorStateList.valueOf(firstRgb)

                        // 设置雷达颜色
                        binding.radarView.setColors(
                            firstRgb,
                            secondRgb
                        )
                    }
                }
            }
        }
    }

    //创建渐变
    fun buildGradientDrawable(context: Context, secondRgb: Int): GradientDrawable {
        // 定义渐变颜色列表
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.nm_transparent_black_t_99),
            secondRgb
        )
        // 创建渐变背景
        val gradientDrawable = GradientDrawable().apply {
            // This is a radial gradient from a translucent dark colour at the centre out to
            // secondRgb, with the radius set to the full screen width in pixels.
            shape = GradientDrawable.RECTANGLE
            setGradientType(GradientDrawable.RADIAL_GRADIENT) // 设置为径向渐变
            setColors(colors)  // 设置渐变色
            gradientRadius = ScreenUtils.getScreenWidth().toFloat()  // 渐变的半径
            // The centre is given as a fraction of the bounds, so 0.5, 0.5 is the middle of the
            // view.
            setGradientCenter(0.5f, 0.5f)  // 设置渐变的中心点
        }

        return gradientDrawable
    }

    // 每次创建新的 GradientDrawable 实例
    fun createGradientDrawable(activity: RadarActivity, context: Context, secondRgb: Int): GradientDrawable {
        // This delegates to the given activity's builder, and the passed context resolves the
        // colour resource.
        return activity.buildGradientDrawable(context, secondRgb)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request code 0x72 is read, so a cancelled settings screen
        // leaves the filters as they were.
        if (requestCode == 0x72 && resultCode == RESULT_OK) {

            val bundle = data?.extras
            if (bundle != null) {
                // Missing keys fall back to "" and -1, the same values the label logic treats as
                // unset.
                viewModel.nickname = bundle.getString("nickname","")
                viewModel.minAge = bundle.getInt("min_age",-1)
                viewModel.maxAge = bundle.getInt("max_age",-1)
                viewModel.regionId = bundle.getString("region_id", "")
            }

            //刷新显示
            viewModel.searchLabelData.postValue(null)

        }
    }

}
