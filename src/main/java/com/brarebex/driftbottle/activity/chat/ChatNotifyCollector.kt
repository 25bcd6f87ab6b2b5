/*
 * Turns a JSON array string of messages into one alert text by shuffling each element's content,
 * numbering it, and posting it to viewModel.alertEvent; the pair's Boolean is never read.
 */
package com.brarebex.driftbottle.activity.chat

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONArray

import java.util.Random

class ChatNotifyCollector(private val viewModel: ChatDetailViewModel) : FlowCollector<Pair<String, Boolean>> {
        override suspend fun emit(result: Pair<String, Boolean>) {
            val preMessages = result.first
            // An empty string returns before parsing, so no alert is posted.
            if (preMessages.isEmpty()) return
            val array = JSONArray(preMessages)

            // 将JSONArray的消息表示打乱重新拼接
            val reverseMessages = ArrayList<String>(array.length())
            for (i in 0 until array.length()) {
                // optString yields an empty string when content is missing, so that entry is still
                // numbered.
                reverseMessages.add(array.getJSONObject(i).optString("content"))
            }
            val random = Random()
            val count = reverseMessages.size
            var sb = ""
            var index = 0
            // Each pass removes a random remaining item, so a, b, c may give
            // "1、c\t\t\t\t2、a\t\t\t\t3、b\t\t\t\t".
            while (index < count) {
                val itm =
                    reverseMessages.removeAt(random.nextInt(reverseMessages.size))
                index++
                sb = "$sb$index、${itm}\t\t\t\t"
            }
            viewModel.alertEvent.postValue(sb)
        }
    }
