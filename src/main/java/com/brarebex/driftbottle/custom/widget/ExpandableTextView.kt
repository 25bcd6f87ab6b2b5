package com.brarebex.driftbottle.custom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView for long post texts: shows at most [COLLAPSED_LINES] lines (ending in "…") and the
 * whole text after a tap; another tap collapses it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var expanded = false

    init {
        setOnClickListener {
            expanded = !expanded
            applyLines()
        }
    }

    /** Sets the full text and shows it collapsed. */
    fun setOriginalText(text: CharSequence?) {
        expanded = false
        setText(text)
        applyLines()
    }

    private fun applyLines() {
        if (expanded) {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        } else {
            maxLines = COLLAPSED_LINES
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    companion object {
        const val COLLAPSED_LINES = 4
    }
}
