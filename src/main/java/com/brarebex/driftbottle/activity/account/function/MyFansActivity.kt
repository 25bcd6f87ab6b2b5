/*
 * Shows the current user's fans in a list fed by MyFansViewModel through fansLiveData. Each list
 * that arrives replaces the contents of the shared `fans` list, which the inner adapter reads for
 * binding and clicks, and also updates the title count and the empty hint. Tapping a row opens
 * that person's detail screen. Long-pressing a row asks for confirmation and then calls the view
 * model to remove the fan, and the reloaded list comes back through the same observer.
 */
package com.brarebex.driftbottle.activity.account.function

import android.content.Context
import android.graphics.Color
import android.view.View
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivityRecyclerBinding
import com.brarebex.driftbottle.databinding.HolderFollowBinding
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.LoginBean
import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.SPUtil

class MyFansActivity : BaseActivity<ActivityRecyclerBinding, MyFansViewModel>() {

    /**
     * The one backing list for the screen; it is cleared and refilled in place because the adapter
     * was built with this instance and indexes into it.
     */
    private val fans = ArrayList<LoginBean.UserInfo>()
    /**
     * Nullable, so an emission that arrives before initView creates the adapter only fills `fans`
     * and skips the notify.
     */
    private var adapter: FansAdapter? = null

    override fun getTitleText(): String = getString(R.string.text_my_fans)

    private fun refreshFansList(list: List<LoginBean.UserInfo>) {
        // Replaces the plain title from getTitleText with a count; with 3 fans it shows the
        // my-fans text followed by "(3)".
        binding.layoutActionBar.tvTitle.text = getString(R.string.text_my_fans) + "(${list.size})"
        fans.clear()
        fans.addAll(list)
        // The whole list was replaced, so every row is redrawn rather than tracking individual
        // changes.
        adapter?.notifyDataSetChanged()
        // 无数据提示
        binding.layoutData.tvNotFound.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun initView() {
        // 数据列表
        binding.layoutData.tvNotFound.setText(R.string.tips_no_found_fans)
        binding.layoutData.root.setBackgroundColor(resources.getColor(R.color.nm_white_black))
        // Long clicks are enabled because this screen uses a long press to remove a fan.
        adapter = FansAdapter(this).apply { longClickEnabled = true }
        binding.layoutData.recyclerView.layoutManager = CustomLayoutManager(1, 1)
        binding.layoutData.recyclerView.adapter = adapter
    }

    override fun initViewModel() {
        // Tied to the activity's lifecycle; both the first load and the reload after a removal
        // pass through refreshFansList.
        viewModel.fansLiveData.observe(this) {
            refreshFansList(it)
        }
    }

    /**
     * 粉丝列表
     */
    inner class FansAdapter(context: Context) : BaseAdapter<LoginBean.UserInfo>(
        context, fans, R.layout.holder_follow
    ) {

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            // The position indexes the same `fans` list that refreshFansList refills.
            val item = fans[position]
            // 布局填充
            with(holder.getBinding<HolderFollowBinding>()) {
                // 头像
                DrawableUtils.loadImage(
                    imageView,
                    ImageObj(2, 1, item.head_picture).apply {
                        borderWith = 1
                        borderColor = Color.BLACK
                    }
                )

                // 昵称
                tvNickname.text = item.nickname

                // 认证状态
                val isAuth = (item.is_auth == "1")
                // Only the exact string "1" counts as authenticated; any other value shows as not
                // authenticated.
                tvIsAuthentication.text = if (isAuth) getString(R.string.text_already_authentication) else getString(
                    R.string.text_not_authentication
                )
                // The pressed colour matches the default, so pressing the label does not change
                // its colour.
                tvIsAuthentication.setDefaultColor(if (isAuth) getColor(R.color.auth) else getColor(R.color.gray))
                tvIsAuthentication.setPressColor(if (isAuth) getColor(R.color.auth) else getColor(R.color.gray))

                // 标签（个性签名）
                tvSignature.text = item.motto

                // 地区
                tvLocation.text = getString(R.string.text_from) + " " + SPUtil.getCityName(this@MyFansActivity, item.region_id)
            }
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)

            val fan = fans[position]
            // Opens the detail screen with the fan's id and the flag false, expecting a result
            // back.
            ActivityLauncher.openOtherDetailForResult(this@MyFansActivity, fan.id, false)
        }

        override fun onItemLongClick(position: Int) {
            super.onItemLongClick(position)

            // The fan is read now, so the dialog callback removes this user even if the list is
            // refreshed while the dialog is open.
            val fan = fans[position]
            // 确认后移出粉丝
            viewModel.showDialogWithButtons(
                R.string.tips_ask_remove_fans, onClickListener2 = { viewModel.removeFans(fan.id) }
            )
        }
    }
}
