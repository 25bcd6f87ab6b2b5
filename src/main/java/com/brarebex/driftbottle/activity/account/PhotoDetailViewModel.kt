/*
 * Downloads a stored object's bytes and saves them as an image in the shared Pictures folder,
 * under a com.brarebex.driftbottle subfolder. savePhoto runs on the given view model's scope and
 * drives its loading state, toast and dialog, so any BaseViewModel can start a save. On Android Q
 * and later the bytes go through a MediaStore entry created by insertImage; on older versions they
 * are written straight to a file. A media scan is requested in both cases.
 */
package com.brarebex.driftbottle.activity.account

import android.annotation.TargetApi
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.aliyun.oss.FileDownloader
import app.utils.DateUtils
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PhotoDetailViewModel : BaseViewModel() {

    companion object {
        @TargetApi(Build.VERSION_CODES.Q)
        private fun insertImage(displayName: String, filePath: String): Uri? {
            val values = ContentValues()
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, displayName)
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, filePath)
            val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val resolver = BottleApplication.application.contentResolver
            return resolver.insert(external, values)
        }

        fun savePhoto(objectName: String, viewModel: BaseViewModel) {
            viewModel.viewModelScope.launch {
                FileDownloader.downloadBytes(objectName)
                    .onStart { viewModel.setLoading(true) }
                    .onCompletion { cause ->
                        viewModel.setLoading(false)
                        if (cause == null) viewModel.showToastRes(AppResources.string.tips_save_success)
                    }
                    .catch { viewModel.dismissDialog() }
                    .collect { imageContent ->
                        var output: OutputStream? = null
                        try {
                            val path = "${Environment.DIRECTORY_PICTURES}/com.brarebex.driftbottle"
                            val now = DateUtils.now()
                            // The extension is everything from the first dot in objectName, so
                            // "photos/a.jpg" saved when now gives 1700 becomes "1700.jpg".
                            val fileName = objectName.substring(objectName.indexOf(".")).let { "$now$it" }
                            val file = File("${Environment.getExternalStorageDirectory().path}${File.separator}$path${File.separator}$fileName")
                            if (file.exists()) {
                                file.delete()
                            } else {
                                file.parentFile?.let { if (!it.exists()) it.mkdirs() }
                            }
                            // When insertImage returns null, output stays null and the write below
                            // is skipped without an error.
                            output = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) insertImage(file.name, path)?.let {
                                BottleApplication.application.contentResolver.openOutputStream(it) } else FileOutputStream(file)
                            output?.write(imageContent)
                            MediaScannerConnection.scanFile(BottleApplication.application, arrayOf(file.toString()), null, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            viewModel.dismissDialog()
                        } finally {
                            // Flushing and closing in finally releases the stream even when the
                            // write threw.
                            try {
                                output?.flush()
                                output?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
            }
        }
    }

}
