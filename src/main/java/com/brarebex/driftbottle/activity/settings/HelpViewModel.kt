/*
 * Holds the help question-and-answer list and fills it when onActivityCreate runs, by collecting a
 * JSON download flow for FileDownloader.QA_FILE on viewModelScope. Gson parses the text into
 * NormalQaObj entries, which are posted to the LiveData. Empty payloads, flow errors and parse
 * errors all leave the list at its previous value, which is unset on first load.
 */
package com.brarebex.driftbottle.activity.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.aliyun.oss.FileDownloader
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.NormalQaObj
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HelpViewModel : BaseViewModel() {

    companion object {
        private fun createLiveData(): MutableLiveData<ArrayList<NormalQaObj>> =
            MutableLiveData<ArrayList<NormalQaObj>>()
    }

    /**
     * 问答列表
     */
    private val qaLiveData: MutableLiveData<ArrayList<NormalQaObj>> by lazy {
        createLiveData()
    }
    /**
     * Exposes the same mutable instance that the download writes to.
     */
    val qaList: MutableLiveData<ArrayList<NormalQaObj>>
        get() = qaLiveData


    override fun onActivityCreate() {
        super.onActivityCreate()
        viewModelScope.launch {
            FileDownloader.getJsonFlow(FileDownloader.QA_FILE)
                .catch {

                }
                .collect { result ->
                    if (result.first.isEmpty()) return@collect
                    try {
                        // For a List type, Gson builds an ArrayList, which matches the LiveData's
                        // element type.
                        qaLiveData.postValue(
                            Gson().fromJson(
                                result.first,
                                object : TypeToken<List<NormalQaObj>>() {}.type
                            )
                        )
                    } catch (e: JsonParseException) {
                    }
                }
        }
    }
}
