package com.brarebex.driftbottle.activity.login

import com.brarebex.driftbottle.obj.RongYunBean
import kotlinx.coroutines.flow.FlowCollector
import session.SessionManager

internal class ThirdLoginCollector(
    val model: SignInViewModel,

    ) : FlowCollector<RongYunBean> {
    /**
     * Each chat-token result is stored for the chat connection, then null is posted to
     * messageLiveData, the same signal the normal login path
     * sends.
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
