/*
 * Receives an ApiException on the view model; the body does nothing.
 */
package com.brarebex.driftbottle.activity.chat

import api.ApiException

private suspend fun ChatDetailViewModel.addMemberRankStep2(e: ApiException) {
        }
