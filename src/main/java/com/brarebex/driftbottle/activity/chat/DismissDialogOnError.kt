/*
 * Dismisses the model's dialog when a failure arrives, whatever its cause.
 */
package com.brarebex.driftbottle.activity.chat

/**
 * 关闭加载对话框(错误)
 */
internal class DismissDialogOnError(private val model: ChatDetailViewModel) {
    suspend operator fun invoke(cause: Throwable) {
        model.dismissDialog()
    }
}
