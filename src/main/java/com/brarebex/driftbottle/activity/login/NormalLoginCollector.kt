package com.brarebex.driftbottle.activity.login

import com.brarebex.driftbottle.obj.RongYunBean
import kotlinx.coroutines.flow.FlowCollector
import session.SessionManager

internal class NormalLoginCollector(
    val model: SignInViewModel,

    ) : FlowCollector<RongYunBean> {
    /**
     * Each chat-token result is stored for the chat connection, then null is posted to
     * messageLiveData, giving observers a signal with no
     * text.
     */
    override suspend fun emit(value: RongYunBean) {
        storeBean(value)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline suspend fun storeBean(bean: RongYunBean) {
        SessionManager.storeChatToken(bean)
        model.messageLiveData.postValue(null)
    }
}
