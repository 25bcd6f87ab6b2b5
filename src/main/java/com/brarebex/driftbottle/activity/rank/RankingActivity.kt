/*
 * Hosts a three-tab ranking screen whose tabs are gold, charm and cp, backed by a ViewPager.
 * initView wires the pager adapter, links the tab layout to the pager, and replaces each tab with
 * a custom text view. The page-change listener then bolds the selected tab's text. The gold and
 * charm pages are RankFragment instances created with type 1 and type 2, and the cp page is a
 * RankCpFragment.
 */
package com.brarebex.driftbottle.activity.rank

import android.graphics.Color
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.utils.ActivityLauncher
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityRankingBinding
import com.brarebex.driftbottle.databinding.TabOtherInfoBinding
import exception.UnsupportedTypeException

class RankingActivity : BaseActivity<ActivityRankingBinding, RankingViewModel>() {

    override val isLightTheme: Boolean
        get() = false

    override fun getTitleText(): String = ""

    /**
     * The order must match TAB_GOLD, TAB_CHARM and TAB_CP, because tab i gets title i and pager
     * page i.
     */
    private val tabTitles = arrayOf(R.string.text_rank_gold, R.string.text_rank_charm, R.string.text_rank_cp)

    /**
     * Each fragment is built lazily, the first time the adapter asks for its position, and then
     * the same instance is reused.
     */
    private val goldFragment by lazy { createGoldFragment() }

    private fun createGoldFragment() = RankFragment.newInstance(1)

    private val charmFragment by lazy { createCharmFragment() }

    private fun createCharmFragment() = RankFragment.newInstance(2)

    private val cpFragment by lazy { createCpFragment() }

    private fun createCpFragment() = RankCpFragment()

    override fun initViewModel() {

    }

    override fun initView() {

        binding.tvRight.setOnClickListener { ActivityLauncher.startFromRanking(this) }

        // viewPager
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCanScroll(true)
        binding.viewPager.setShowChangeAnim(false)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)

        // A limit of 3 is more than the two neighbouring pages, so all three pages stay attached
        // while the user swipes.
        binding.viewPager.offscreenPageLimit = 3

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // attached after this call, not before.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        binding.tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
        tabTitles.forEachIndexed { i, title ->
            val tab = TabOtherInfoBinding.inflate(layoutInflater)
            tab.tvInfo.text = getString(title)
            tab.tvInfo.setTextColor(resources.getColor(R.color.white))
            binding.tabLayout.getTabAt(i)?.customView = tab.root
        }

        // The page is not reported as selected when the listener is added, so it is called
        // directly to bold the first tab at start.
        pageChangeListener.onPageSelected(TAB_GOLD)

    }


    /**
     * With this behaviour only the visible fragment reaches the resumed state; pages kept
     * offscreen stay at most started.
     */
    private val pagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = tabTitles.size

        // getCount returns 3, so only positions 0 to 2 are requested in normal use; any other
        // position throws.
        override fun getItem(position: Int) = when (position) {
            TAB_GOLD -> goldFragment
            TAB_CHARM -> charmFragment
            TAB_CP -> cpFragment
            else -> throw UnsupportedTypeException("adapter error")
        }

    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Each call resets every tab: the selected index gets bold text, the others get the
        // default typeface, and all get 14sp.
        override fun onPageSelected(position: Int) {

            val tabCout = binding.tabLayout.tabCount
            for (i in 0 until tabCout) {
                val tabItem = binding.tabLayout.getTabAt(i)?.customView?.findViewById<AppCompatTextView>(R.id.tv_info)
                tabItem?.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                tabItem?.textSize = 14F
            }

        }

    }


    companion object {

        // 排行榜
        const val TAB_GOLD = 0

        const val TAB_CHARM = 1

        const val TAB_CP = 2
    }

}
