package com.brarebex.driftbottle.dialog

import androidx.annotation.StringRes

/**
 * What a view model asks its screen to show in a dialog (BaseViewModel.dialogData and
 * dialogWithButtonsData, read by BaseActivity). A text wins over its resource id; a single-button
 * dialog uses content + single*, a two-button dialog content + left* + right*.
 */
class Payload {
    var content: String? = null
    @StringRes
    var contentRes: Int? = null

    /**
     * Each button has the same trio: a text, a resource id used when the text is null, and an
     * optional callback.
     */
    var singleText: String? = null
    @StringRes
    var singleRes: Int? = null
    var singleCallback: (() -> Unit)? = null

    var leftText: String? = null
    @StringRes
    var leftRes: Int? = null
    var leftCallback: (() -> Unit)? = null

    var rightText: String? = null
    @StringRes
    var rightRes: Int? = null
    var rightCallback: (() -> Unit)? = null
}
