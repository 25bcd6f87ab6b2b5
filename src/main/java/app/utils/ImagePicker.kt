package app.utils

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks one image from the gallery through the Activity Result API. Built in the owner's onCreate
 * (an Activity or a Fragment, both ActivityResultCallers); the callback gets the picked Uri, or
 * null when the user backs out, with the requestCode that show was given.
 */
class ImagePicker(
    caller: ActivityResultCaller,
    context: Context,
    private val callback: (Uri?, Int) -> Unit
) {
    private var requestCode = 0

    /**
     * Registered while the object is built, because the Activity Result API requires registration
     * before the owner is STARTED and throws otherwise.
     */
    private val launcher: ActivityResultLauncher<String> =
        caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            callback(uri, requestCode)
        }

    /**
     * Opens the gallery. [activity] is the Activity or Fragment showing the picker, the one that
     * built it.
     */
    fun show(requestCode: Int, activity: ActivityResultCaller? = null) {
        // Stored before launching so that the result carries this call's code. A second show
        // before the result arrives replaces it.
        this.requestCode = requestCode
        // Accepts any image MIME type.
        launcher.launch("image/*")
    }
}
