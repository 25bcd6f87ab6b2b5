/*
 * On an ApiException, posts null to userTagEvent to clear the tag.
 */
package com.brarebex.driftbottle.activity.chat

import api.ApiException

private suspend fun ChatDetailViewModel.consumeChatErrorCallback(e: ApiException) {
            userTagEvent.postValue(null)
        }
