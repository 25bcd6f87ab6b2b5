package com.brarebex.driftbottle.activity.dynamic

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.dynamic.DynamicDetailRepository.DynamicDetailItem
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.LayoutDataBinding
import app.utils.ActivityLauncher

@SuppressLint("NotifyDataSetChanged")
class OtherDynamicFragment : BaseFragment<LayoutDataBinding, OtherDynamicViewModel>() {

    companion object{
        fun newInstance(othersId : String):OtherDynamicFragment{
            val fragment = OtherDynamicFragment()
            val bundle = Bundle()
            bundle.putString("othersId" , othersId)
            fragment.arguments = bundle
            return fragment
        }
    }

    var adapter : DynamicAdapter? = null
    private val othersIdLazy = lazy {
        arguments?.getString("othersId")
    }
    private fun getOthersId() = othersIdLazy.value
    private val items = ArrayList<DynamicDetailItem>()

    private fun updateList(list : List<DynamicDetailItem>?){
        items.clear()
        if (list.isNullOrEmpty()){
            binding.tvNotFound.visibility = View.VISIBLE
        }else {
            binding.tvNotFound.visibility = View.GONE
            items.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        viewModel.dynamicList.observe(viewLifecycleOwner){
            updateList(it)
        }
    }

    override fun initView() {
        binding.tvNotFound.setText(R.string.tips_no_found_dynamic)

        context?.let {
            // dynamic type 3: another user's dynamics
            adapter = DynamicAdapter(it ,viewModel, items , 3, { itemPosition ->
                ActivityLauncher.openDynamicDetail(null, this@OtherDynamicFragment, null, 3, itemPosition)
            })
            binding.recyclerView.layoutManager = CustomLayoutManager(1, RecyclerView.VERTICAL)
            binding.recyclerView.adapter = adapter
        }

        viewModel.othersId = getOthersId()
    }
}
