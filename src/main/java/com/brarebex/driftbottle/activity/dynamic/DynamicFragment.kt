/*
 * Shows a pull-to-refresh list of dynamic posts loaded by the view model, with a filter button and
 * a post button in the action bar. Pulling down, picking a filter, and an OK result for request
 * 108 all call loadAllDynamic. The observers in initData then refill the items list in place and
 * redraw the adapter. The filter index and the first item's time are kept in SPUtil under
 * "dynamic_filter" and "dynamic_time".
 */
package com.brarebex.driftbottle.activity.dynamic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.FragmentDynamicBinding
import dialog.AllDialog
import app.utils.ActivityLauncher
import app.utils.SPUtil
import app.utils.ScreenUtils

@SuppressLint("NotifyDataSetChanged")
class DynamicFragment : BaseFragment<FragmentDynamicBinding, DynamicViewModel>() {

    /**
     * The adapter is built with this instance, so observers clear and refill it in place and then
     * notify, rather than assigning a new list.
     */
    private val items: ArrayList<DynamicDetailRepository.DynamicDetailItem> by lazy {
        arrayListOf()
    }
    /**
     * Stays null if there was no context during initView; every later notify uses ?. and is then
     * skipped.
     */
    private var adapter: DynamicAdapter? = null

    override fun initView() {
        // Only pull-down refresh is active, and it reloads the whole list rather than appending
        // pages.
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnRefreshListener { viewModel.loadAllDynamic() }

        // Pushes the action bar down by the status bar height so the bar does not sit under it.
        binding.layoutActionBar.getRoot().updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ScreenUtils.getStatusBarHeight()
        }

        binding.layoutActionBar.tvLeft.apply {
            setText(R.string.text_filter)
            setTextColor(context.getColorStateList(R.color.nm_text_selector_black_white))
            setOnClickListener { showFilterDialog() }
        }

        binding.layoutActionBar.tvRight.apply {
            setText(R.string.text_post)
            setTextColor(context.getColorStateList(R.color.nm_text_selector_black_white))
            setOnClickListener { ActivityLauncher.openDynamicPost(null, this@DynamicFragment) }
        }
        binding.layoutActionBar.tvTitle.apply {
            setTextColor(context.getColorStateList(R.color.nm_text_selector_black_white))
            setText(R.string.text_dynamic)
        }

        binding.layoutData.tvNotFound.setText(R.string.tips_no_found_dynamic)

        // When the fragment has no context here, no adapter or layout manager is set and the list
        // stays blank.
        context?.let {
            // The first callback opens the detail screen for the clicked item; the second asks the
            // view model to delete it, and the row disappears once deletedDynamic emits.
            adapter = DynamicAdapter(it, viewModel, items, 1,
                { ActivityLauncher.openDynamicDetail(null, this, null, 1, it) },
                { viewModel.deleteDynamic(it) }).apply {
                    this.clickEnabled = false
                }
            binding.layoutData.recyclerView.layoutManager = CustomLayoutManager(1, 1)
            binding.layoutData.recyclerView.adapter = adapter
        }
    }

    fun showFilterDialog() {
        // The order of this list sets the stored index: 0 all, 1 dynamic, 2 picture, 3 new user.
        val list = arrayListOf<String>()
        list.add(getString(R.string.all))
        list.add(getString(R.string.text_dynamic))
        list.add(getString(R.string.text_picture))
        list.add(getString(R.string.tips_dynamic_new_user))
        // Preselects the saved index, or 0 if none is saved; the new choice is stored before the
        // reload starts.
        AllDialog(requireContext()).showBottomMenuDialog(list, SPUtil.get("dynamic_filter", 0)) { index: Int ->
            SPUtil.putValue("dynamic_filter", index)
            viewModel.loadAllDynamic()
        }
    }

    override fun initData() {
        viewModel.loading.observe(this) {
            if (it) {
                // Plays only the refresh animation, so the refresh listener is not fired again and
                // no second load starts.
                binding.smartRefresh.autoRefreshAnimationOnly()
            } else {
                binding.smartRefresh.finishRefresh()
            }
        }
        // The list is cleared first, so a null or empty result removes stale rows and shows the
        // not-found text instead.
        viewModel.dynamicList.observe(this) { list ->
            items.clear()
            if (list.isNullOrEmpty()) {
                binding.layoutData.tvNotFound.visibility = View.VISIBLE
            } else {
                binding.layoutData.tvNotFound.visibility = View.GONE
                items.addAll(list)
                SPUtil.putValue("dynamic_time", list[0].time)
            }
            adapter?.notifyDataSetChanged()
        }
        viewModel.deletedDynamic.observe(this) {
            // Removes by equality; if the item is no longer in the list, nothing changes apart
            // from the redraw.
            items.remove(it)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            viewModel.loadAllDynamic()
        }
    }
}
