/*
 * Waits half a second, then inserts the bottle's content into the friend's chat as an incoming
 * message.
 */
package com.brarebex.driftbottle.activity.chat

import app.chat.provider.RongYunHelper

import com.brarebex.driftbottle.obj.PickUpBean

import kotlinx.coroutines.delay

private suspend fun ChatDetailViewModel.addLocalMsgCoroutine(
            friendId: String,
            bottle: PickUpBean.Bottle
        ) {
            delay(500)
            // create_time is read as seconds and scaled to milliseconds, so 12 becomes 12000.
            RongYunHelper.insertIncomingMessage(
                friendId,
                bottle.create_time.toLong() * 1000,
                bottle.content,
                ""
            )
        }
