/*
 * Switches the model's loading flag off on failure, for any cause.
 */
package com.brarebex.driftbottle.activity.chat

/**
 * 隐藏加载状态(错误)
 */
internal class HideLoadingOnError(private val model: ChatDetailViewModel) {
    suspend operator fun invoke(cause: Throwable) {
        model.setLoading(false)
    }
}
