package particle

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.brarebex.driftbottle.databinding.LayoutToastBinding

/**
 * The app's toast: the text in layout_toast instead of the system toast look.
 */
class ToastHelper(private val context: Context) {

    fun show(text: String) {
        val toastBinding = LayoutToastBinding.inflate(LayoutInflater.from(context))
        toastBinding.tvToast.text = text
        // The application context keeps the toast from holding on to the screen that showed it.
        Toast(context.applicationContext).apply {
            duration = Toast.LENGTH_SHORT
            // A custom toast view is deprecated API, hence the suppression.
            @Suppress("DEPRECATION")
            view = toastBinding.root
            show()
        }
    }
}
