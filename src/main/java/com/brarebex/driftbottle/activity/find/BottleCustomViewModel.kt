/*
 * Holds the user's custom bottle list and a random content string as LiveData for the screen. When
 * the activity is created, it serializes a four-entry default list with Gson and passes it to
 * FileDownloader.saveBottles for the user path. Any JSON the flow emits is parsed into the list,
 * and an empty result posts null. Deleting asks for confirmation first, uploads the shortened list
 * and publishes it only after the upload emits. Any flow error just dismisses the dialog.
 */
package com.brarebex.driftbottle.activity.find

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.aliyun.oss.FileDownloader
import com.google.gson.Gson
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.obj.UserBottleObj
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONArray
import kotlin.random.Random

class BottleCustomViewModel : BaseViewModel() {
    private val bottleListData by lazy { MutableLiveData<ArrayList<UserBottleObj.UserBottle>>() }
    val bottleList: MutableLiveData<ArrayList<UserBottleObj.UserBottle>>
        get() = bottleListData

    private val contentData by lazy { MutableLiveData<String>() }
    val content: MutableLiveData<String>
        get() = contentData

    /**
     * deleteBottle runs only from the dialog's confirm button callback.
     */
    fun confirmDelete(position: Int){
        showDialogWithButtons(AppResources.string.tips_bottle_delete){
            deleteBottle(position)
        }
    }

    fun deleteBottle(position: Int) {
        viewModelScope.launch{
            // Copying the list keeps the published value unchanged until the upload succeeds, and
            // nothing happens if no list has been loaded yet.
            val currentList = ArrayList(bottleList.value ?: return@launch)
            // A position equal to or beyond the size is ignored, so no upload is made for it.
            if (position < currentList.size){
                // A copy of the loaded list is edited, so the whole remaining list is uploaded as
                // the new document.
                currentList.removeAt(position)
                val updateStr = Gson().toJson(UserBottleObj(currentList), UserBottleObj::class.java)
                FileDownloader.uploadFile(FileDownloader.getUserPath(), false, true, updateStr.toByteArray(), null)
                    .onStart { setLoading(true) }
                    .onCompletion { setLoading(false) }
                    .catch { dismissDialog() }
                    .collect {
                        // The list is posted only once the upload flow emits, so on failure the
                        // screen keeps the old list.
                        bottleList.postValue(currentList)
                    }
            }
        }
    }

    fun loadRandomContent() {
        viewModelScope.launch{
            FileDownloader.getJsonFlow(FileDownloader.getRandomUrl())
                .map {
                    // pick the content of a random entry
                    if (it.first.isNotEmpty()){
                        val array = JSONArray(it.first)
                        // With three entries, Random.nextInt(3) picks index 0, 1 or 2, and that
                        // entry's "content" string is used.
                        array.optJSONObject(Random.nextInt(array.length())).optString("content")
                    } else null
                }
                .catch {  dismissDialog() }
                .collect {
                    // This may post null when the response text was empty.
                    content.postValue(it)
                }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()

        viewModelScope.launch{
            val customPath = FileDownloader.getUserPath()
            val tip1 = BottleApplication.application.getString(AppResources.string.tips_bottle_custom_1)
            val tip2 = BottleApplication.application.getString(AppResources.string.tips_bottle_custom_2)
            val tip3 = BottleApplication.application.getString(AppResources.string.tips_bottle_custom_3)
            val tip4 = BottleApplication.application.getString(AppResources.string.tips_bottle_custom_4)
            // These four resource tips, in this order, form the default list handed to
            // saveBottles.
            val bottles = arrayListOf<UserBottleObj.UserBottle>().also {
                it.add(UserBottleObj.UserBottle(tip1))
                it.add(UserBottleObj.UserBottle(tip2))
                it.add(UserBottleObj.UserBottle(tip3))
                it.add(UserBottleObj.UserBottle(tip4))
            }

            FileDownloader.saveBottles(customPath, Gson().toJson(UserBottleObj(bottles), UserBottleObj::class.java))
                .catch {  dismissDialog() }
                .collect {
                    if (it.first.isEmpty()) {
                        // An empty response clears the list to null rather than to an empty list.
                        bottleList.postValue(null)
                    } else {
                        val result = Gson().fromJson(it.first, UserBottleObj::class.java)
                        bottleList.postValue(result.list)
                    }
                }
        }
    }
}
