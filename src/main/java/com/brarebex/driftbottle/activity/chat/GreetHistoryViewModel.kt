/*
 * Keeps the greeting history in LiveData. It loads the history from GreetDao when the activity is
 * created and reloads it after each mark-as-read or delete. Each write is followed by a full
 * re-query, so the posted list mirrors storage rather than a patched copy.
 */
package com.brarebex.driftbottle.activity.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.db.GreetDao
import com.brarebex.driftbottle.obj.Greet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GreetHistoryViewModel : BaseViewModel() {

    companion object {
        fun createMessageData(): MutableLiveData<String> = MutableLiveData<String>()
        private fun createGreetsData(): MutableLiveData<ArrayList<Greet>> = MutableLiveData()
    }

    val messageData by lazy { createMessageData() }

    val greets by lazy { createGreetsData() }

    override fun onActivityCreate() {
        super.onActivityCreate()
        viewModelScope.launch {
            val list = GreetDao.getGreets()
            // A new ArrayList copy is posted, so observers receive a distinct instance each time.
            greets.postValue(ArrayList(list))
        }
    }

    fun read(greets: List<Greet>, needMsg: Boolean = false) {
        viewModelScope.launch {
            // Only the in-memory objects change here. The flag reaches storage through the update
            // call that follows, so this loop must finish first.
            withContext(Dispatchers.IO) {
                greets.forEach {
                    it.read = 1
                }
            }
            GreetDao.update(greets)
            val list = GreetDao.getGreets()
            this@GreetHistoryViewModel.greets.postValue(ArrayList(list))
            // With needMsg, posting null notifies the caller after the reloaded list has already
            // been posted.
            if (needMsg) {
                messageData.postValue(null)
            }
        }
    }

    fun remove(greets: List<Greet>, needMsg: Boolean = false) {
        viewModelScope.launch {
            GreetDao.delete(greets)
            val list = GreetDao.getGreets()
            this@GreetHistoryViewModel.greets.postValue(ArrayList(list))
            if (needMsg) {
                messageData.postValue(null)
            }
        }
    }

}
