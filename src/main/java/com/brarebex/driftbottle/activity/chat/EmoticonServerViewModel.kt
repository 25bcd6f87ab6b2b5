/*
 * Lists the emoticon directory on the server through FileDownloader and turns each file key into
 * an ImageObj for the fragment's LiveData.
 */
package com.brarebex.driftbottle.activity.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.aliyun.oss.FileDownloader
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.ImageObj
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class EmoticonServerViewModel : BaseViewModel() {

    /**
     * Written with postValue, which may be called from any thread.
     */
    val imagesLiveData: MutableLiveData<ArrayList<ImageObj>> by lazy {
        MutableLiveData<ArrayList<ImageObj>>()
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        viewModelScope.launch {
            // The empty catch swallows errors, so a failed listing leaves the LiveData unchanged.
            FileDownloader.listObjects(FileDownloader.EMOTICON_DIR)
                .catch { }
                .collect {
                    // A fresh list is built for each emission, so each one replaces everything the
                    // fragment shows.
                    val list = ArrayList<ImageObj>()
                    // Sorts in place by key. For example, b.gif, /, a.png become /, a.png, b.gif,
                    // and the loop then drops the key that starts with a slash.
                    if (it.size > 1) {
                        it.sortBy { summary ->
                            summary.key
                        }
                    }
                    for(i in it.indices) {
                        val item = it[i]
                        val fileName = item.key
                        if (fileName.startsWith("/")) continue
                        list.add(ImageObj(1, 1, fileName))
                    }
                    //刷新
                    imagesLiveData.postValue(list)
                }
        }
    }
}
