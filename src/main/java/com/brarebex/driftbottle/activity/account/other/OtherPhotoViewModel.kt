/*
 * Turns the photo list fetched for a member id into ImageObj items and publishes them through a
 * LiveData. OtherPhotoFragment observes it through getPhotos. The fetch goes through
 * loadingHelper, inherited from BaseViewModel, as a flow. Every emission replaces the whole
 * published list.
 */
package com.brarebex.driftbottle.activity.account.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.PhotosBean
import kotlinx.coroutines.launch

/**
 * OtherPhotoViewModel 是一个与用户照片相关的ViewModel
 * 它负责管理和加载用户照片数据，并提供一个LiveData对象来观察照片列表的变化
 */
class OtherPhotoViewModel : BaseViewModel() {

    // 使用lazy初始化photosLiveData，在首次访问时才创建
    private val photosLiveData by lazy { MutableLiveData<ArrayList<ImageObj>>() }

    /**
     * 获取照片列表的LiveData对象
     * 返回的LiveData可以被观察，以接收并处理照片列表的变化
     */
    fun getPhotos(): MutableLiveData<ArrayList<ImageObj>> {
        return photosLiveData
    }

    /**
     * 根据用户id加载该用户的照片列表
     * @param id 用户的唯一标识
     */
    fun loadPhotos(id: String) {
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // A new list is built for every emission. A null photo_list therefore publishes an
            // empty list, which makes the fragment show its empty tip.
            loadingHelper.getPhotoList(id).collect {
                val list: ArrayList<ImageObj> = ArrayList()
                val photoList: List<PhotosBean.Photo>? = it.data.photo_list
                if (photoList != null) {
                    for (item in photoList) {
                        val imageObj = ImageObj(1, 1, item.object_name)
                        imageObj.optionRoundedCorners = 5
                        imageObj.optionScaleType = 1
                        list.add(imageObj)
                    }
                }
                // postValue lets this run off the main thread. If several values are posted before
                // the main thread handles them, observers only receive the last one.
                photosLiveData.postValue(list)
            }
        }
    }

}
