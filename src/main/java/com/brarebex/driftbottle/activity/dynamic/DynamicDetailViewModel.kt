/*
 * Holds the detail of one dynamic in dynamicLiveData and drives its actions: loading by dynamicId
 * when the activity is created, deleting a comment or the whole dynamic after a confirm dialog,
 * posting a content-checked comment, and sending a like. Each action builds a flow from
 * loadingHelper or DynamicDetailRepository and sets the loading flag on start and clears it on
 * completion. Every chain handles errors the same way: a FinishFlowException with Int data is
 * shown as a toast, and anything else dismisses the dialog. The comment actions read the id and
 * author from the latest posted value, so they do nothing until a detail item has been posted.
 */
package com.brarebex.driftbottle.activity.dynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.dynamic.DynamicDetailRepository.DynamicDetailItem
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.CommentObj
import exception.FinishFlowException
import helper.AliCheckHelper
import app.aliyun.oss.FileDownloader
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import session.UserSession
import app.utils.DateUtils

class DynamicDetailViewModel : BaseViewModel() {

    /**
     * Read only by onActivityCreate, so it must be set before that runs; the comment actions take
     * the id from the posted item instead.
     */
    var dynamicId = -1

    /**
     * Created on first access; when no item has been posted yet, the comment actions return
     * without doing anything.
     */
    val dynamicLiveData: MutableLiveData<DynamicDetailItem> by lazy { createLiveData() }

    private fun createLiveData(): MutableLiveData<DynamicDetailItem> = MutableLiveData()

    // 显示确认对话框, 提醒用户是否删除该评论
    fun confirmDeleteComment(comment: CommentObj) {
        // Deletion runs only from the onOk callback, so nothing is removed until the user
        // confirms.
        showOkCancelDialog(
            R.string.delete,
            R.string.cancel,
            R.string.ok,
            onOk = { deleteComment(comment) },
        )
    }

    // 真实删除该评论
    private fun DynamicDetailViewModel.deleteComment(comment: CommentObj) {
        val value = dynamicLiveData.value ?: return
        val dynamicId = value.id ?: return
        viewModelScope.launch {
            DynamicDetailRepository.deleteComment(
                loadingHelper,
                dynamicId,
                comment
            )
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch {
                    // A FinishFlowException whose data is an Int is shown as a toast. Any other error
                    // only dismisses the dialog, and the posted value stays unchanged.
                    if (it is FinishFlowException && it.data is Int) {
                        showToastRes(it.data)
                    } else {
                        dismissDialog()
                    }
                }
                .collect {
                    // The repository emits the updated detail item, and it replaces the posted
                    // one.
                    dynamicLiveData.postValue(it)
                }
        }
    }

    // 显示确认对话框, 提醒用户是否删除该动态
    fun confirmDeleteDynamic(dynamicObj: DynamicDetailItem, callback: ((Int) -> Unit)?) {
        showOkCancelDialog(
            R.string.delete,
            R.string.cancel,
            R.string.ok,
            onOk = { deleteDynamic(dynamicObj, callback) },
        )
    }

    // 真实删除该动态
    private fun DynamicDetailViewModel.deleteDynamic(
        dynamicObj: DynamicDetailItem,
        callback: ((Int) -> Unit)?
    ) {
        val id = dynamicObj.id ?: return
        // Runs three steps in order: remove the dynamic, emit each image path, then delete each
        // image object. For example, two images give two deleteObject flows run one after the
        // other. When images is null, the empty flow deletes no objects.
        loadingHelper.removeDynamic(id).flatMapConcat {
            // 查询该动态的所有动态图片
            dynamicObj.images?.asFlow() ?: listOf<String>().asFlow()
        }.flatMapConcat {
            FileDownloader.deleteObject(it)
        }.onStart {
            setLoading(true)
        }.onCompletion {
            // This sits before catch, so it also sees any failure; it is null only when the whole
            // chain finished without error.
            setLoading(false)
            // 正常结束时回调动态id
            if (it == null) {
                callback?.invoke(id)
            }
        }.catch {
            if (it is FinishFlowException && it.data is Int) {
                showToastRes(it.data)
            } else {
                dismissDialog()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds a comment from the logged-in user and the current time, then posts it once the
     * content check passes. It returns silently if the dynamic id, the author, the author's
     * member_id, or the user's id, nickname or gender is missing. The author's nickname and gender
     * may be null.
     */
    fun resetComment(obj: CommentObj?, content: String) {
        val value = dynamicLiveData.value ?: return
        val did = value.id ?: return
        val author = value.account ?: return
        val pi = author.member_id ?: return
        val pn = author.nickname
        val pg = author.gender
        val userInfo = UserSession.getUserInfo() ?: return
        val ui = userInfo.id ?: return
        val un = userInfo.nickname ?: return
        val ug = userInfo.gender ?: return
        val now = DateUtils.now()
        // With obj null, si, sn and sg fall back to the author's member_id, nickname and gender,
        // and ti falls back to now. Otherwise they are copied from obj.
        val si = obj?.si ?: pi
        val sn = obj?.sn ?: pn
        val sg = obj?.sg ?: pg
        val ti = obj?.ti ?: now
        val comment = CommentObj(
            ui,
            un,
            ug,
            si,
            sn,
            sg,
            content,
            now,
            ti
        )

        // 功能不可用时直接返回并提示用户
        if (AliCheckHelper.isDisabled()) {
            showToastRes(R.string.tips_function_invalid)
            return
        }

        viewModelScope.launch {
            // flatMapConcat turns the check result into either the repository flow or a thrown
            // exception.
            loadingHelper.aliContentCheck(content).flatMapConcat {
                // The branch taken when isContentPassed(it, true) returns true is the one that posts the
                // comment; any other result ends the flow with a FinishFlowException carrying a string
                // resource id.
                if (AliCheckHelper.isContentPassed(it, true)) {
                    // 内容合法
                    DynamicDetailRepository.resetComment(loadingHelper, did, comment)
                } else {
                    // limitReached only picks which message the toast shows: tips_ali_check_06 when
                    // true, tips_ali_check_01 when false.
                    val limitReached = AliCheckHelper.checkContent(loadingHelper, viewModelScope)
                    // This is caught below, and because its data is an Int it ends as a toast
                    // rather than a dismissed dialog.
                    throw FinishFlowException(
                        "finish flow",
                        if (limitReached) {
                            R.string.tips_ali_check_06
                        } else {
                            R.string.tips_ali_check_01
                        }
                    )
                }
            }.onStart {
                setLoading(true)
            }.onCompletion {
                setLoading(false)
            }.catch {
                if (it is FinishFlowException && it.data is Int) {
                    showToastRes(it.data)
                } else {
                    dismissDialog()
                }
            }.collect {
                // The repository emits the refreshed detail item, which replaces the posted one.
                dynamicLiveData.postValue(it)
            }
        }
    }

    /**
     * A null id does nothing. Unlike the other actions, this one does not set the loading flag.
     */
    fun resetLike(id: Int?) {
        id?.let {
            viewModelScope.launch {
                // Emitted values are discarded by the empty collect; only errors reach the user.
                DynamicDetailRepository.resetLike(loadingHelper, it).catch {
                    if (it is FinishFlowException && it.data is Int) {
                        showToastRes(it.data)
                    } else {
                        dismissDialog()
                    }
                }.collect()
            }
        }
    }

    override fun onActivityCreate() {
        super.onActivityCreate()
        viewModelScope.launch {
            // Nothing here checks that dynamicId is still -1. Errors are caught at the end of this
            // chain, after the loading flag is reset.
            loadingHelper.getDynamicByPdId(dynamicId)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch {
                    if (it is FinishFlowException && it.data is Int) {
                        showToastRes(it.data)
                    } else {
                        dismissDialog()
                    }
                }
                .collect {
                    // The loaded list data is converted to a detail item before posting.
                    val item = DynamicDetailRepository.fromPdlist(it.data.pd)
                    dynamicLiveData.postValue(item)
                }

        }
    }

}
