package com.brarebex.driftbottle.activity.dynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.activity.dynamic.DynamicDetailRepository.DynamicDetailItem
import com.brarebex.driftbottle.base.BaseViewModel
import kotlinx.coroutines.launch

class OtherDynamicViewModel : BaseViewModel() {
    var othersId : String? = null
    private val liveDataLazy = lazy {
        MutableLiveData<ArrayList<DynamicDetailItem>>()
    }
    val dynamicList get() = liveDataLazy.value

    private fun fetchDynamic(){
        othersId?.run {
            viewModelScope.launch{
                loadingHelper.getDynamicById(this@run).collect {
                    val list = ArrayList<DynamicDetailItem>()
                    it.data.pdlist.forEach { item ->
                        DynamicDetailRepository.fromPdlist(item)?.run {
                            list.add(this)
                        }
                    }
                    if (list.size > 1){
                        list. sortByDescending {
                            it.time
                        }
                    }
                    dynamicList!!.postValue(list)
                }
            }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        fetchDynamic()
    }

}
