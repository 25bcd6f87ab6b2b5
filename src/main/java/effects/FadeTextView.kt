package effects

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text fades in when set through [animateText].
 */
open class FadeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** Shows [text], fading it in from transparent over [FADE_DURATION] ms. */
    fun animateText(text: CharSequence?) {
        // Stops an earlier fade. Setting alpha to 0 then makes every call restart from
        // transparent, not from the current alpha.
        animate().cancel()
        alpha = 0f
        setText(text)
        animate().alpha(1f).setDuration(FADE_DURATION).start()
    }

    companion object {
        const val FADE_DURATION = 1500L
    }
}
