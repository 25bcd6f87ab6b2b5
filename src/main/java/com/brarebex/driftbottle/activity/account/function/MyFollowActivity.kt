/*
 * Displays the follow list held by MyFollowViewModel and lets the user open or unfollow an entry.
 * initViewModel observes the view model's LiveData, and each emission goes through showFollows,
 * which updates the title count, refills the shared follows list and refreshes the adapter.
 * FollowsAdapter binds rows straight from that same list, so the list is changed in place rather
 * than replaced. A tap opens the user's detail page for a result, and a long press asks before
 * unfollowing.
 */
package com.brarebex.driftbottle.activity.account.function

import android.content.Context
import android.content.Intent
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
import app.utils.ViewBindingFactory

class MyFollowActivity : BaseActivity<ActivityRecyclerBinding, MyFollowViewModel>() {

    /**
     * Created in initView and null until then, which is why showFollows uses a safe call.
     */
    private var adapter : FollowsAdapter? = null
    /**
     * One instance is handed to the adapter as its data, so showFollows clears and refills it
     * instead of reassigning it, and both sides keep seeing the same list.
     */
    private val follows = arrayListOf<LoginBean.UserInfo>()

    override fun getTitleText(): String { return getString(R.string.text_my_follow) }

    override fun initView() {
        //recycler
        binding.layoutData.tvNotFound.setText(R.string.tips_no_found_follow)
        binding.layoutData.root.setBackgroundColor(resources.getColor(R.color.nm_white_black))
        adapter = FollowsAdapter(this)
        //recycler
        binding.layoutData.apply {
            adapter!!.longClickEnabled = true
            recyclerView.layoutManager = CustomLayoutManager(1, 1)
            recyclerView.adapter = adapter
        }
    }

    override fun initViewModel() {
        //follow list
        viewModel.getFollowsLiveData().observe(this) { list ->
            showFollows(list)
        }
    }

    private fun showFollows(list: List<LoginBean.UserInfo>) {
        // The title shows the size of the latest emission, so three follows give the follow text
        // followed by (3).
        binding.layoutActionBar.tvTitle.text = "${getString(R.string.text_my_follow)}(${list.size})"
        follows.run {
            clear()
            addAll(list)
        }
        // The whole list is refreshed, since the new list may differ from the old one at any
        // position.
        adapter?.notifyDataSetChanged()
        // The not-found message is visible only when the emitted list is empty.
        binding.layoutData.tvNotFound.visibility = if(list.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 is handled, and only a RESULT_OK result refetches; any other
        // result leaves the list as it is.
        when (requestCode) {
            101 -> {
                if(resultCode == RESULT_OK) {
                    viewModel.fetchFollowList()
                }
            }
        }
    }

    //adapter
    private inner class FollowsAdapter(context: Context)
        : BaseAdapter<LoginBean.UserInfo>(context, follows, R.layout.holder_follow){

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val item = follows[position]
            val binding = ViewBindingFactory.bindView<HolderFollowBinding>(holder.itemView)

            //image
            val obj = ImageObj(2, 1, item.head_picture).apply {
                borderWith = 1
                borderColor = Color.BLACK
            }
            DrawableUtils.loadImage(binding.imageView, obj)
            //nickname
            binding.tvNickname.text = item.nickname
            //auth
            val isAuthentication = "1" == item.is_auth
            binding.tvIsAuthentication.apply {
                text = if(isAuthentication)  getString(R.string.text_already_authentication) else getString(R.string.text_not_authentication)
                setDefaultColor(if(isAuthentication) getColor(R.color.auth) else getColor(R.color.gray))
                setPressColor(if(isAuthentication) getColor(R.color.auth) else getColor(R.color.gray))
            }
            //motto
            binding.tvSignature.text = item.motto
            //location
            binding.tvLocation.text = "${getString(R.string.text_from)} ${SPUtil.getCityName(this@MyFollowActivity, item.region_id)}"
        }

        override fun onItemClick(position: Int) {
            super.onItemClick(position)
            val item = follows[position]
            ActivityLauncher.openOtherDetailForResult(this@MyFollowActivity, item.id, false)
        }

        override fun onItemLongClick(position: Int) {
            super.onItemLongClick(position)
            // The removal runs only from the dialog's second button, and the refreshed list comes
            // back through the LiveData observer rather than from this call.
            viewModel.showDialogWithButtons(
                R.string.tips_ask_remove_follow,
                onClickListener2 = { viewModel.removeFollow(follows[position].id) }
            )
        }

    }
}
