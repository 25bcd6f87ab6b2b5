package com.brarebex.driftbottle.activity.login

import com.brarebex.driftbottle.obj.RongYunBean
import kotlinx.coroutines.flow.FlowCollector

internal class NormalLoginCollector(
    val model: SignInViewModel,

    ) : FlowCollector<RongYunBean> {
    /**
     * Each chat-token result posts null to messageLiveData, giving observers a signal with no
     * text.
     */
    override suspend fun emit(value: RongYunBean) {
        storeBean(value)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline suspend fun storeBean(bean: RongYunBean) {
        model.messageLiveData.postValue(null)
    }
}
