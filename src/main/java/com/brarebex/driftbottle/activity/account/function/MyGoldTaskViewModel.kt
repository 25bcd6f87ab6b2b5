/*
 * Checks two task JSON files and one image download, and publishes each outcome as a status string
 * through LiveData. onActivityCreate starts all three coroutines in viewModelScope. The two file
 * checks run through checkTask, whose flow result goes to checkResult, which maps the content to
 * done, cancel or doing. The third check maps the download's boolean result. Values are sent with
 * postValue, so the three results can arrive in any order.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.base.BaseViewModel
import app.aliyun.oss.FileDownloader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import session.UserSession

class MyGoldTaskViewModel : BaseViewModel() {
    companion object {
        const val TASK01_FILE = "task01.json"
        const val TASK02_FILE = "task02.json"
        const val TASK_DONE = "task_done"
        const val TASK_CANCEL = "task_cancel"
        const val TASK_DOING = "task_doing"

        const val ID_KEY = "id"
    }

    val task01Status: MutableLiveData<String> by lazy { createTask01Status() }
    val task02Status: MutableLiveData<String> by lazy { createTask02Status() }
    val taskStatus: MutableLiveData<String> by lazy { createTaskStatus() }

    private fun createTask01Status() = MutableLiveData<String>()
    private fun createTask02Status() = MutableLiveData<String>()
    private fun createTaskStatus() = MutableLiveData<String>()

    /**
     * Resolves the task name to a path, collects its JSON flow and hands each emitted pair to
     * checkResult. Flow errors are swallowed, so onResult is not called in that case.
     */
    fun checkTask(task: String, onResult: (String) -> Unit) {
        viewModelScope.launch {
            FileDownloader.getJsonFlow(FileDownloader.resolvePath(task))
                .catch { e -> }
                .collect { result -> checkResult(result, onResult) }
        }
    }

    // Reports TASK_DONE when the current user's id appears in the task file's "list".
    private fun checkResult(result: Pair<String, Boolean>, onResult: (String) -> Unit) {
        val content = result.first
        // Empty content and unparsable JSON both give TASK_CANCEL. TASK_DOING means the file
        // parsed but the user was not found in it.
        if (content.isEmpty()) {
            onResult.invoke(TASK_CANCEL)
            return
        }
        val jsonObj = try {
            JSONObject(content)
        } catch (e: JSONException) {
            onResult.invoke(TASK_CANCEL)
            return
        }
        val jsonArray = jsonObj.optJSONArray("list")
        if (jsonArray != null) {
            for (i in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.optJSONObject(i)
                // The first matching entry ends the check. The Boolean in the pair's second
                // element is never read.
                if (jsonObj?.optString(ID_KEY, "") == UserSession.getUserInfo()?.id) {
                    onResult.invoke(TASK_DONE)
                    return
                }
            }
        }
        onResult.invoke(TASK_DOING)
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        checkTask(TASK01_FILE) {
            task01Status.postValue(it)
        }
        checkTask(TASK02_FILE) {
            task02Status.postValue(it)
        }
        viewModelScope.launch {
            // A successful download posts TASK_DOING and a failed one posts TASK_CANCEL. If the
            // flow throws, nothing is posted.
            FileDownloader.downloadImage("wechat/qrcode.jpeg")
                .catch { e -> }
                .collect { result ->
                    taskStatus.postValue(if (result) TASK_DOING else TASK_CANCEL)
                }
        }
    }
}
