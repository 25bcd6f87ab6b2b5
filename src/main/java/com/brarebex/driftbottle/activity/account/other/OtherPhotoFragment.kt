/*
 * Shows another member's photos as a three-column grid of square cells. The member id comes from
 * the fragment arguments, which newInstance sets. initView builds an adapter over the fragment's
 * own photos list and asks OtherPhotoViewModel to load that member's photos. initData observes the
 * view model's LiveData. Each emission replaces the contents of that same list, refreshes the
 * adapter and shows the not-found tip when the list is empty.
 */
package com.brarebex.driftbottle.activity.account.other

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ScreenUtils
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.activity.account.PhotoDetailAdapter
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.LayoutDataBinding
import com.brarebex.driftbottle.obj.ImageObj

/**
 * 用于显示他人相册的Fragment组件
 * 该组件主要用于在用户查看他人资料时,展示该用户的相册信息
 * 使用ViewBinding进行界面布局,使用VM管理相册数据和业务逻辑
 */
class OtherPhotoFragment : BaseFragment<LayoutDataBinding, OtherPhotoViewModel>() {

    /**
     * Read lazily, so the arguments are only looked up on first use. Missing arguments or a
     * missing key give "unknown", which is still passed to loadPhotos.
     */
    private val memberId by lazy { readMemberArg() }

    /**
     * The adapter is given this exact list instance, so it is refilled in place and never
     * reassigned.
     */
    private val photos: ArrayList<ImageObj> = arrayListOf()
    var adapter: PhotoDetailAdapter? = null

    companion object {
        fun newInstance(memberId: String): OtherPhotoFragment {
            return OtherPhotoFragment().apply {
                arguments = Bundle().apply {
                    putString("memberId", memberId)
                }
            }
        }
    }

    override fun initView() {
        binding.tvNotFound.setText(AppResources.string.tips_no_found_photo)

        // Without a context no adapter is created. Later updates still refill the list, but the ?.
        // call skips notifying.
        context?.let {
            adapter = PhotoDetailAdapter(it, photos, Int.MAX_VALUE, 10f).apply {
                // Each cell is one third of the screen width, matching the three spans below. For
                // example, a 1080 px wide screen gives 360 x 360 px cells.
                val size: Int = ScreenUtils.getScreenWidth() / 3
                itemHeight = size
                itemWidth = size
            }

            binding.recyclerView.layoutManager = CustomLayoutManager(3, RecyclerView.VERTICAL)
            binding.recyclerView.adapter = adapter
        }

        viewModel.loadPhotos(memberId)
    }

    override fun initData() {
        viewModel.getPhotos().observe(viewLifecycleOwner) { onPhotosChanged(it) }
    }

    private fun readMemberArg(): String {
        return arguments?.getString("memberId") ?: "unknown"
    }

    private fun onPhotosChanged(list: ArrayList<ImageObj>) {
        updatePhotos(list)
    }

    private fun updatePhotos(list: List<ImageObj>) {
        photos.clear()
        photos.addAll(list)
        adapter?.notifyDataSetChanged()
        // An empty result shows the not-found tip, and any photo hides it.
        binding.tvNotFound.visibility = if (photos.size > 0) View.GONE else View.VISIBLE
    }
}
