/*
 * Calls loadingHelper.addIntimacy for the friend with the message's kind, and collects the flow
 * with both callbacks left empty.
 */
package com.brarebex.driftbottle.activity.chat

import kotlinx.coroutines.flow.collect

import app.chat.provider.RongYunHelper

import io.rong.imlib.model.Message

internal suspend fun ChatDetailViewModel.addIntimacyCoroutine(
    message: Message,
    friendId: String
) {
    loadingHelper.addIntimacy(
        friendId,
        RongYunHelper.getMessageKind(message),
        { _ -> },
        { _ -> }
    ).collect()  // 收集流，使流执行，才能触发上述2个方法
}
