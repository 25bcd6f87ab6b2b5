/*
 * Loads the signed-in user's own dynamics and the comment list, and exposes them through LiveData.
 * On activity creation it first subscribes to DynamicCommentEvent, then starts both loads.
 * Comments reach dynamicComments only through that event, both after loading and after a comment
 * is deleted. Deleting a dynamic removes it on the server, deletes each of its images through
 * FileDownloader, and then reports the dynamic's id through deleteResult.
 */
package com.brarebex.driftbottle.activity.dynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.dynamic.DynamicDetailRepository.DynamicDetailItem
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.removeFirstMatching
import com.brarebex.driftbottle.obj.GetDynamicCommentBean
import com.brarebex.driftbottle.obj.GetDynamicListBean
import com.brarebex.driftbottle.obj.PostBean
import app.eventbus.DynamicCommentEvent
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.aliyun.oss.FileDownloader
import session.UserSession

class SelfDynamicViewModel : BaseViewModel() {
  val dynamicList by lazy { MutableLiveData<ArrayList<DynamicDetailItem>>() }
  val dynamicComments by lazy { MutableLiveData<List<GetDynamicCommentBean.Pdlist>>() }
  val deleteResult by lazy { MutableLiveData<Int>() }
  private fun deleteDynamic(item: DynamicDetailItem, self: SelfDynamicViewModel) {
    // When item.id is null the chain is null and nothing runs. After removeDynamic emits, the
    // images are deleted one at a time, in order. catch drops any error, and onCompletion receives
    // it first, so deleteResult is posted only on success. For example, id "12" with two images
    // gives two deleteObject calls, then deleteResult 12.
    item.id?.let { self.loadingHelper.removeDynamic(it.toInt()) }
      ?.flatMapConcat { (item.images ?: emptyList()).asFlow() }
      ?.flatMapConcat { FileDownloader.deleteObject(it) }
      ?.onStart {
        self.setLoading(true)
      }?.onCompletion { ex ->
        self.setLoading(false)
        if (ex == null) {
          self.deleteResult.postValue(item.id?.toInt() ?: -1)
        }
      }?.catch { }?.launchIn(self.viewModelScope)

  }

  fun confirmDeleteDynamic(dynamicObj: DynamicDetailItem) {
    showOkCancelDialog(R.string.delete, R.string.cancel, R.string.ok) {
      deleteDynamic(dynamicObj, this)
    }

  }

  fun deleteDynamicComment(commentId: Int) {
    val self = this
    viewModelScope.launch {
      self.loadingHelper.deleteDynamicComment(commentId).collect {
        self.removeComment(commentId, it)
      }
    }
  }

  private suspend fun removeComment(commentId: Int, postBean: PostBean) {
    val list = dynamicComments.value ?: return
    if (list.isNotEmpty()) {
      (list as? ArrayList<GetDynamicCommentBean.Pdlist>)?.removeFirstMatching {
        it.id == commentId
      }
    }
    DynamicCommentEvent.post(DynamicCommentEvent.PdlistEvent(list))
  }

  fun loadDynamic() {
    // Does nothing when no user is signed in.
    val userId = UserSession.getUserInfo()?.id ?: return
    val self = this
    viewModelScope.launch {
      self.loadingHelper.getDynamicById(userId).onStart {
        self.setLoading(true)
      }.onCompletion {
        self.setLoading(false)
      }.collect { dynamicBean ->
        collectList(dynamicBean)
      }
    }
  }

  private fun collectList(dynamicBean: GetDynamicListBean) {
    val list = ArrayList<DynamicDetailItem>()
    for (pdlist in dynamicBean.data.pdlist) {
      // Entries for which fromPdlist returns null are skipped.
      DynamicDetailRepository.fromPdlist(pdlist)?.let {
        list.add(it)
      }
    }
    // Orders the list newest first by time.
    if (list.size > 1) {
      list.sortByDescending { it.time }
    }
    dynamicList.postValue(list)
  }

  private fun loadDynamicComments() {
    val self = this
    viewModelScope.launch {
      // Errors are dropped, so a failed load leaves dynamicComments unset.
      self.loadingHelper.getDynamicComment().catch { }.collect { bean ->
        DynamicCommentEvent.post(DynamicCommentEvent.PdlistEvent(bean.data.pdlist))
      }
    }
  }


  override fun onActivityCreate() {
    super.onActivityCreate()
    val self = this
    DynamicCommentEvent.launchCollect(viewModelScope) { self.onCommentReceived(it) }
    loadDynamic()
    loadDynamicComments()
  }

  private fun onCommentReceived(event: DynamicCommentEvent.PdlistEvent) {
    dynamicComments.postValue(event.pdlist)
  }

}
