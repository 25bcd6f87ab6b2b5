package widget

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Joins single-digit boxes into one PIN field: a typed digit moves focus to the next box, Delete in
 * an empty box moves back, and once every box holds a digit the whole PIN goes to onComplete.
 */
class PinInputHelper(
    private val inputs: List<AppCompatEditText>,
    private val onComplete: (String) -> Unit
) {

    init {
        inputs.forEachIndexed { index, input ->
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) return
                    // A box keeps only its last typed digit.
                    if (s.length > 1) {
                        // setText runs afterTextChanged again with the single digit, and that pass
                        // moves focus and checks completion. Returning here stops it from
                        // happening twice.
                        input.setText(s.subSequence(s.length - 1, s.length))
                        return
                    }
                    if (index < inputs.size - 1) inputs[index + 1].requestFocus()
                    val pin = inputs.joinToString("") { it.text?.toString() ?: "" }
                    // A box can still be empty when a later one is filled, so completion needs one
                    // character in every box: 4 boxes need a 4-character PIN.
                    if (pin.length == inputs.size) onComplete(pin)
                }
            })
            input.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    input.text.isNullOrEmpty() && index > 0
                ) {
                    // Delete in an empty box clears the previous box and moves there. Returning
                    // true consumes the key.
                    inputs[index - 1].setText("")
                    inputs[index - 1].requestFocus()
                    true
                } else false
            }
        }
    }

    /** Empties every box and puts the focus back on the first one. */
    fun clear() {
        inputs.forEach { it.setText("") }
        inputs.firstOrNull()?.requestFocus()
    }
}
