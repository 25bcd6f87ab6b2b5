package com.brarebex.driftbottle.activity.account

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiFlow
import com.brarebex.driftbottle.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Edit my profile: loads the profile (/member/info), saves nickname, region, birthday and
 * signature (/member/update, then /member/info), and changes the avatar (UpdatePhotoFlow).
 */
class EditAccountViewModel : BaseViewModel() {

    val api: ApiFlow get() = loadingHelper

    /** Posted (null) whenever the profile in UserSession changed: loaded, or a new avatar. */
    val resultLiveData by lazy { MutableLiveData<String>() }

    /** Posted (null) once the edited profile is saved. */
    private val saveResult = MutableLiveData<String>()

    fun get_user_info(): MutableLiveData<String> = resultLiveData

    fun getSaveResult(): MutableLiveData<String> = saveResult

    fun showLoading(isLoading: Boolean) = setLoading(isLoading)

    fun toastTips(@StringRes resId: Int) = showToastRes(resId)

    override fun onActivityCreate() {
        super.onActivityCreate()
        // The profile is shown after /member/info, or as stored when it can't be had.
        viewModelScope.launch {
            api.getUserInfo()
                .catch { }
                .onCompletion { resultLiveData.postValue(null) }
                .collect()
        }
    }

    fun updateUserInfo(nickname: String, regionId: String, birthDate: String, motto: String, headPicture: String) {
        viewModelScope.launch {
            api.updateAccount(headPicture, nickname, regionId, birthDate, motto)
                .flatMapConcat { api.getUserInfo() }
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .catch { dismissDialog() }
                .collect { saveResult.postValue(null) }
        }
    }

    /** Uploads the picture at path (already cropped) as the new avatar. */
    fun uploadAvatar(path: String) {
        viewModelScope.launch {
            UpdatePhotoFlow(this@EditAccountViewModel, path)()
        }
    }
}
