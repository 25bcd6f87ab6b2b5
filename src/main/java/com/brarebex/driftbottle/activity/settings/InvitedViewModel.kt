/*
 * umengShare launches a coroutine in viewModelScope that collects loadingHelper.getVersionInfo()
 * and passes every emitted VersionBean to the caller's callback. Collection ends when the
 * ViewModel is cleared.
 */
package com.brarebex.driftbottle.activity.settings

import androidx.lifecycle.viewModelScope

import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.obj.VersionBean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InvitedViewModel : BaseViewModel() {

    fun umengShare(async: ((VersionBean) -> Unit)) {
        viewModelScope.launch {
            loadingHelper.getVersionInfo().collect(object :
                FlowCollector<VersionBean> {
                override suspend fun emit(value: VersionBean) {
                    async(value)
                }
            })
        }
    }
}
