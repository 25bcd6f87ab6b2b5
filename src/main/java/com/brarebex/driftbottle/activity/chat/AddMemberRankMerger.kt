/*
 * A private suspend extension taking two PostBean values; its body runs no statements.
 */
package com.brarebex.driftbottle.activity.chat

import com.brarebex.driftbottle.obj.PostBean

private suspend fun ChatDetailViewModel.addMemberRankMerger(
            bean1: PostBean,
            bean2: PostBean
        ) {
        }
