/*
 * Ignores the ApiException and posts null to userTagEvent as well.
 */
package com.brarebex.driftbottle.activity.chat

import api.ApiException

private suspend fun ChatDetailViewModel.consumeChatSuccessCallback(reason: ApiException) {
            userTagEvent.postValue(null)
        }
