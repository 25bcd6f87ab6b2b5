/*
 * Switches the model's loading flag on when the flow starts.
 */
package com.brarebex.driftbottle.activity.chat

/**
 * 显示加载状态
 */
internal class ShowLoadingOnStart(private val model: ChatDetailViewModel) {
    suspend operator fun invoke() {
        model.setLoading(true)
    }
}
