/*
 * Shows the not-enough-gold dialog for a gift send and resets the pending gift.
 */
package com.brarebex.driftbottle.activity.chat

import com.brarebex.driftbottle.R

object SendGiftGoldCheck {
    fun clearGiftState(model: ChatDetailViewModel) {
        model.giftEvent.postValue(null)
    }

    fun showNoGoldDialog(model: ChatDetailViewModel) {
        model.showConfirmDialog(
            content = R.string.tips_no_enough_gold,
            confirmResId = R.string.known,
            cancelResId = R.string.tips_to_charge
        ) {
            // The dialog callback posts null to giftEvent, so the pending gift is cleared.
            clearGiftState(model)
        }
    }
}
