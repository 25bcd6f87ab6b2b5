/*
 * Copies an image picked through a content Uri into a temp folder under the app's external files
 * directory, and also deletes directory trees, sums folder sizes and reads assets as text.
 * copyImage runs on the IO dispatcher inside the owner's lifecycleScope. It checks the size and
 * type from an AssetFileDescriptor, then either copies small files and GIFs byte for byte or hands
 * the open stream to Luban, which writes a compressed file to the same path. A local close flag
 * decides whether the finally block or Luban's completion callback closes the input stream.
 */
package app.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import exception.UnsupportedTypeException
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BottleApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.forjrking.lubankt.Luban
import com.forjrking.lubankt.SizeUnit
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object LocalFileUtils {

    // Images smaller than this are copied as they are, larger ones are compressed
    const val COMPRESS_THRESHOLD = 102400L

    /**
     * onStart and every onError before compression run on the IO thread; onSuccess for a direct
     * copy is switched to Main.
     */
    fun copyImage(
        lifecycleOwner: LifecycleOwner,
        uri: Uri,
        onStart: () -> Unit = {},
        onSuccess: (file: File) -> Unit = {},
        onError: (throwable: Throwable) -> Unit = {}
    ) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            onStart.invoke()
            var imageStream: FileInputStream? = null
            var afd: AssetFileDescriptor? = null
            var outputStream: OutputStream? = null
            // Set to false once the input stream is handed over to the compressor
            var close = true
            // Assigned before the handover to Luban, so the compression step below can always read
            // it.
            lateinit var file: File
            try {
                val application = BottleApplication.application
                val resolver = application.contentResolver
                afd = resolver.openAssetFileDescriptor(uri, "r")
                // A missing descriptor and an empty file both give 0 and are reported as a load
                // failure.
                val fileSize = afd?.length ?: 0L
                if (fileSize == 0L) {
                    onError.invoke(
                        UnsupportedTypeException(application.getString(R.string.tips_load_resource_failed))
                    )
                    return@launch
                }
                // 10 * 1024 * 1024 = 10,485,760 bytes, so a 12 MB photo is rejected here.
                if (fileSize > 10 * 1024 * 1024) {// 10MB
                    onError.invoke(
                        UnsupportedTypeException(application.getString(R.string.tips_too_big_photo))
                    )
                    return@launch
                }
                val fd = afd?.fileDescriptor
                if (fd == null) {
                    onError.invoke(
                        UnsupportedTypeException(application.getString(R.string.tips_load_resource_failed))
                    )
                    return@launch
                }
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                // With inJustDecodeBounds only the header is read, which fills outMimeType without
                // allocating pixels; unlisted types fall back to .jpeg.
                BitmapFactory.decodeFileDescriptor(fd, null, options)
                val format = when (options.outMimeType.lowercase()) {
                    "image/gif" -> ".gif"
                    "image/webp" -> ".webp"
                    "image/png" -> ".png"
                    else -> ".jpeg"
                }
                val isGif = format == ".gif"
                // GIFs are never compressed, so they get a tighter 512,000-byte cap.
                if (isGif && fileSize > 500 * 1024) {  // 500KB
                    onError.invoke(
                        UnsupportedTypeException(application.getString(R.string.tips_too_big_gif))
                    )
                    return@launch
                }
                // The path is the "temp" subfolder plus the DateUtils.now() value and the
                // extension; a leftover file of that name is deleted, otherwise missing parent
                // folders are created.
                file =
                    File("${application.getExternalFilesDir(null)?.path}/temp${File.separator}${DateUtils.now()}${format}")
                if (file.exists()) {
                    file.delete()
                } else {
                    file.parentFile?.takeIf { !it.exists() }?.let { it.mkdirs() }
                }
                imageStream = afd?.createInputStream()
                // For example, an 80 KB PNG or a 300 KB GIF is copied here, while a 2 MB JPEG goes
                // on to compression.
                if (fileSize < 100 * 1024 || isGif) { // 小于100K或者是GIF,直接使用
                    outputStream = FileOutputStream(file.path)
                    // copyTo returns the number of bytes copied, so copying nothing counts as a
                    // failure.
                    if ((imageStream?.copyTo(outputStream) ?: 0L) > 0L) {
                        withContext(Dispatchers.Main) {
                            onSuccess.invoke(file)
                        }
                    } else {
                        onError.invoke(
                            UnsupportedTypeException(application.getString(R.string.tips_load_resource_failed))
                        )
                    }
                    return@launch
                }
                // Hands the stream over: finally no longer closes imageStream or afd, so Luban can
                // still read them.
                close = false
            } catch (exception: Exception) {
                onError.invoke(exception)
                return@launch
            } finally {
                // Early returns and caught exceptions all reach here with close still true.
                if (close) {
                    imageStream?.close()
                    afd?.close()
                }
                outputStream?.close()
            }
            // Reached only after the handover; a null stream ends the coroutine without a
            // callback.
            val fileInputStream = imageStream ?: return@launch
            withContext(Dispatchers.Main) {
                // rename keeps the generated name, so Luban writes its result to the same path as
                // the direct copy, and files under COMPRESS_THRESHOLD are skipped.
                Luban.with(lifecycleOwner).load(fileInputStream).setOutPutDir(file.parent)
                    .concurrent(true)
                    .useDownSample(true)
                    .ignoreBy(COMPRESS_THRESHOLD, SizeUnit.BYTE)
                    .rename { file.name }
                    .compressObserver {
                        // compressed file goes straight to the success callback
                        this.onSuccess = onSuccess
                        // Left empty because copyImage already called the caller's onStart.
                        this.onStart = { }
                        // the source stream is closed when compression is over
                        this.onCompletion = { imageStream?.close() }
                        // Luban's error arguments are dropped and a format error is reported
                        // instead.
                        this.onError = { _, _ ->
                            onError.invoke(
                                UnsupportedTypeException(
                                    BottleApplication.application.getString(R.string.tips_load_resource_format_error)
                                )
                            )
                        }
                    }.launch()
            }
        }
    }

    /**
     * Children are always deleted, because root is passed as true; the given file is deleted only
     * when root is true, and a directory only if it ended up empty. For example,
     * deleteRecursive(dir, false) empties dir but keeps it.
     */
    fun deleteRecursive(file: File, root: Boolean) {
        try {
            if (file.isDirectory) {
                // An unreadable directory, where listFiles is null, returns without deleting
                // anything.
                file.listFiles()?.forEach { child ->
                    deleteRecursive(child, true)
                } ?: return
            }
            if (root) {
                if (file.isDirectory) {
                    if (file.listFiles().isNullOrEmpty()) {
                        file.delete()
                    }
                } else {
                    file.delete()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 目录不存在时返回0
     */
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // A plain file also gives null here, so its size is reported as 0.
            file.listFiles()?.let {
                for (file in it) {
                    size += if (file.isDirectory) {
                        getFolderSize(file)
                    } else {
                        file.length()
                    }
                }
            } ?: return 0
        } catch (exception: Exception) {
            // After an exception, the sum counted up to that point is returned.
            exception.printStackTrace()
        }
        return size
    }

    /**
     * The stream is decoded as UTF-8 through a reader in 8 KB character chunks, so multi-byte
     * characters are kept whole. A read error returns whatever text was read before it.
     */
    fun readAssetAsString(context: Context, fileName: String): String {
        val result = StringBuilder()
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open(fileName)
            val reader = inputStream.reader()
            val buffer = CharArray(1024 * 8)
            var readLength: Int
            // also stores the count before the -1 end-of-stream check.
            while (reader.read(buffer).also { readLength = it } != -1) {
                result.append(buffer, 0, readLength)
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        // Closed outside the try, so it still runs after a read error; if open failed, the stream
        // is null and nothing is closed.
        inputStream?.let {
            try {
                inputStream.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return result.toString()
    }
}
