/*
 * Keyboard helpers: a filter that strips spaces from input, and show or hide calls on the
 * activity's soft keyboard.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object InputUtils {

    /** Drops spaces from typed or pasted text. */
    val spaceFilter = InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end).toString()
        // A null return keeps the typed text as it is; otherwise the returned text replaces the
        // span, e.g. pasting "a b" inserts "ab".
        if (text.contains(" ")) text.replace(" ", "") else null
    }

    /** Opens the soft keyboard for the activity's focused view. */
    fun showKeyboard(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // When nothing has focus, the window's decor view stands in.
        val view: View = activity.currentFocus ?: activity.window.decorView
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(activity: Activity) {
        val view: View = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token of the focused or decor view picks the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
