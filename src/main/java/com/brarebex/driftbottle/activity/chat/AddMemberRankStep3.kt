/*
 * Takes a ServerException; no statement runs, so it has no effect.
 */
package com.brarebex.driftbottle.activity.chat

import api.ServerException

private suspend fun ChatDetailViewModel.addMemberRankStep3(e: ServerException) {
        }
