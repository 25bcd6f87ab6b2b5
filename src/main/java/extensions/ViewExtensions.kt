/*
 * Three names for one visibility switch: setVisibleOrGone and show both delegate to setVisible.
 */
package extensions

import android.view.View

/** VISIBLE when true, else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View.show(visible: Boolean) = setVisible(visible)
