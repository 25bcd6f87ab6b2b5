package com.brarebex.driftbottle.activity.chat

import kotlinx.coroutines.flow.FlowCollector

// 忽略异常
private suspend fun FlowCollector<Pair<String, Boolean>>.chatNotifyErrorHandler(e: Throwable) {
            }
