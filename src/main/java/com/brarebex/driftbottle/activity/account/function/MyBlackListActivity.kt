/*
 * Lists blocked members in a RecyclerView. The view model supplies the whole list and single-item
 * updates. The activity copies them into its own items list, which the inner adapter reads
 * directly. A tap opens the member's detail for a result, and a long press asks for confirmation
 * before the view model removes the block. Coming back with request code 101 reloads the list,
 * whatever the result code.
 */
package com.brarebex.driftbottle.activity.account.function

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.brarebex.driftbottle.AppResources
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

@SuppressLint("SetTextI18n")
class MyBlackListActivity : BaseActivity<ActivityRecyclerBinding, MyBlackListViewModel>() {
    /**
     * The adapter shares this list by reference. onItemsLoaded replaces its contents in place
     * rather than swapping the object, so the adapter always sees current data.
     */
    private val items = ArrayList<MyBlackListViewModel.BlackUser>()
    private var adapter: BlackAdapter? = null

    override fun getTitleText(): String {
        return getString(AppResources.string.text_my_black_list)
    }

    public override fun initView() {
        binding.layoutData.tvNotFound.setText(AppResources.string.tips_no_found_data)
        binding.layoutData.root.setBackgroundColor(
            getResources().getColor(AppResources.color.nm_white_black)
        )
        adapter = BlackAdapter(this)
        // The long-press handler below offers removal from the black list.
        adapter!!.longClickEnabled = true
        binding.layoutData.recyclerView.layoutManager =
            CustomLayoutManager(1, 1)
        binding.layoutData.recyclerView.adapter = adapter
    }

    override fun initViewModel() {
        viewModel.blackListLiveData.observe(
            this,
            Observer<ArrayList<MyBlackListViewModel.BlackUser>> { list: ArrayList<MyBlackListViewModel.BlackUser> ->
                onItemsLoaded(
                    this,
                    list
                )
            })
        // Single-item updates are matched to a row by onItemChanged, which uses indexOf.
        viewModel.selectedMemberLiveData.observe(
            this,
            Observer<MyBlackListViewModel.BlackUser> { item: MyBlackListViewModel.BlackUser ->
                onItemChanged(
                    this,
                    item
                )
            })
    }

    override fun onActivityResult( requestCode: Int, resultCode: Int,  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads for request code 101 no matter what resultCode is.
        if (requestCode == 101) {
            viewModel.loadBlackList()
        }
    }



    inner class BlackAdapter( context: Context) :
        BaseAdapter<MyBlackListViewModel.BlackUser>(
            context, this@MyBlackListActivity.items,
            AppResources.layout.holder_follow
        ) {
        override fun bindItem( holder: BaseViewHolder, i: Int) {
            // If an item's user is null, the method returns before any view in the holder is
            // touched.
            val info: LoginBean.UserInfo =
                this@MyBlackListActivity.items[i].user ?: return
            // Binds the item view through the binding class's static bind(View) method
            val binding = HolderFollowBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as HolderFollowBinding

            val obj = ImageObj(2, 1, info.head_picture)
            obj.borderWith = 1
            obj.borderColor = Color.BLACK
            DrawableUtils.loadImage(binding.imageView, obj)
            binding.tvNickname.setText(info.nickname)
            // Only "1" marks the user as authenticated. The flag sets the label text and both its
            // default and pressed colors.
            val isAuth = "1" == info.is_auth
            binding.tvIsAuthentication.setText(if (isAuth) getString(AppResources.string.text_already_authentication) else getString(AppResources.string.text_not_authentication))
            binding.tvIsAuthentication.setDefaultColor(if (isAuth) getColor(AppResources.color.auth) else getColor(AppResources.color.gray))
            binding.tvIsAuthentication.setPressColor(if (isAuth) getColor(AppResources.color.auth) else getColor(AppResources.color.gray))
            binding.tvSignature.setText(info.motto)
            // For example, if text_from resolves to "From" and the city lookup for region_id gives
            // "Paris", the label reads "From Paris".
            val location = getString(AppResources.string.text_from) + " " +
                    SPUtil.getCityName(this@MyBlackListActivity, info.region_id)
            binding.tvLocation.setText(location)
        }

        override fun onItemClick(i: Int) {
            super.onItemClick(i)
            val item = this@MyBlackListActivity.items[i]
            ActivityLauncher.openOtherDetailForResult(
                this@MyBlackListActivity,
                item.memberId,
                false
            )
        }


        override fun onItemLongClick(i: Int) {
            super.onItemLongClick(i)
            // Removal runs only from the dialog's confirm callback, and it uses the index captured
            // when the press happened.
            this@MyBlackListActivity.viewModel.showDialogWithButtons(
                AppResources.string.tips_ask_remove_black
            ) { removeBlack(this@MyBlackListActivity, i) }
        }

        /**
         * Removal is keyed by memberId. The local items list isn't changed here, so the row stays
         * until the view model posts a new list or item.
         */
        private fun removeBlack( activity: MyBlackListActivity, i: Int) {
            activity.viewModel.removeBlack(
                activity.items[i].memberId
            )
        }
    }

    companion object {
        /**
         * Replaces the items and refreshes the title count. For example, 3 items give the
         * black-list title followed by "(3)". An empty list shows the not-found text instead.
         */
        fun onItemsLoaded( activity: MyBlackListActivity,  list: ArrayList<MyBlackListViewModel.BlackUser>) {
            activity.items.clear()
            activity.items.addAll(list)
            activity.binding.layoutActionBar.tvTitle.text =
                activity.getString(AppResources.string.text_my_black_list) + "(" + activity.items.size + ")"
            activity.binding.layoutData.tvNotFound.visibility =
                if (activity.items.isEmpty()) View.VISIBLE else View.GONE
            if (activity.adapter != null) activity.adapter!!.notifyDataSetChanged()
        }

        private fun onItemChanged( activity: MyBlackListActivity,  item: MyBlackListViewModel.BlackUser) {
            // The row is found with BlackUser equality. If nothing matches, indexOf returns -1 and
            // no row is refreshed, and nothing happens either if the adapter isn't set yet.
            val position = activity.items.indexOf(item)
            if (position >= 0) if (activity.adapter != null) activity.adapter!!.notifyItemChanged(
                position
            )
        }
    }
}
