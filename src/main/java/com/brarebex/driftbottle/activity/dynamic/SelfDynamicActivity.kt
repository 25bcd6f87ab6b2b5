package com.brarebex.driftbottle.activity.dynamic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import session.UserSession
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.chat.ChatListViewModel
import com.brarebex.driftbottle.activity.dynamic.DynamicDetailRepository.DynamicDetailItem
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.custom.manager.CustomLayoutManager
import com.brarebex.driftbottle.databinding.ActivitySelfDynamicBinding
import extensions.show
import app.utils.ActivityLauncher

@SuppressLint("NotifyDataSetChanged")
class SelfDynamicActivity : BaseActivity<ActivitySelfDynamicBinding, SelfDynamicViewModel>() {

    var adapter : DynamicAdapter? = null
    private val itemsLazy = lazy {
        ArrayList<DynamicDetailItem>()
    }
    val items get() = itemsLazy.value

    override fun getTitleText(): String = getString(R.string.text_my_dynamic)

    private fun updateList(list : List<DynamicDetailItem>?){
        items.clear()
        if (list.isNullOrEmpty()){
            binding.layoutData.tvNotFound.visibility = View.VISIBLE
        }else {
            binding.layoutData.tvNotFound.visibility = View.GONE
            items.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        binding.layoutData.tvNotFound.setText(R.string.tips_no_found_dynamic)

        binding.layoutActionBar.tvRight.setText(R.string.text_dynamic_post)

        binding.layoutActionBar.tvRight.setOnClickListener {
            ActivityLauncher.openDynamicPost(this)
        }


        // dynamic type 2: own dynamics
        adapter = DynamicAdapter(this , viewModel,items , 2, { itemPosition ->
            ActivityLauncher.openDynamicDetail(this, null, null, 2, itemPosition)
        }, {
            //删除
            viewModel.confirmDeleteDynamic(it)
        })
        binding.layoutData.recyclerView.layoutManager = CustomLayoutManager(1, RecyclerView.VERTICAL)
        binding.layoutData.recyclerView.adapter = adapter


        binding.tvUnread.setOnClickListener {
            val list = viewModel.dynamicComments.value
            if (!list.isNullOrEmpty()){
                val first = list[0]
                viewModel.deleteDynamicComment(first.id)
                ActivityLauncher.openDynamicDetailFromComment(this,
                    null,
                    UserSession.getUserInfo()?.id ,
                    2,
                    first.pdid ,
                    first )
            }
        }

    }

    override fun initViewModel() {
        viewModel.dynamicComments.observe(this){
            val size = it?.size ?: 0
            val text = ChatListViewModel.formatBadgeCount(size)
            binding.tvUnread.text = text
            binding.tvUnread.show(text.isNotEmpty())
        }
        viewModel.dynamicList.observe(this){
            updateList(it)
        }
        viewModel.deleteResult.observe(this){
            removeItemById(it!!)
        }
    }


    fun removeItemById(id : Int){
        val index = items.indexOfFirst {
            it.id == id
        }
        if (index >= 0){
            items.removeAt(index)
            if (items.isEmpty()){
                updateList(null)
            }else {
                adapter?.notifyItemRemoved(index)
                adapter?.notifyItemRangeChanged(index , items.size - index)
            }
        }
    }

    //动态列表有改动 删除 新发布则刷新
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 109 && resultCode == Activity.RESULT_OK){
            val dynamicId = data?.extras?.getInt("pd_id") ?: -1
            removeItemById(dynamicId)
        }
        if (requestCode == 108 && resultCode == Activity.RESULT_OK){
            viewModel.loadDynamic()
        }
    }
}
