/*
 * OkHttp callback that saves a downloaded head picture to localPath and then uploads that file to
 * OSS under photoObjectName. Network errors, non-200 codes, write errors and upload failures all
 * end in onFailure. Only a completed upload reports success, and it passes the object name.
 */
package app.aliyun.oss

import app.utils.DebugLogger
import okhttp3.Call
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ThirdHeadPicDownloadCallback(
    private val onFailure: ( () -> Unit )?,
    private val localPath : String,
    private val photoObjectName : String,
    private val onSuccess: ((String) -> Unit)? ) : okhttp3.Callback {

    override fun onFailure(call: Call, e: IOException) {
        DebugLogger.logDebug("AliYunOssUtils", "downloadThirdHeadPic onFailure = $e")
        onFailure?.invoke()
    }

    override fun onResponse(call: Call, response: Response) {
        DebugLogger.logInfo("AliYunOssUtils", "downloadThirdHeadPic onResponse = ${response.code}")
        // Only an exact 200 counts as success, so codes such as 204 or 304 also fail.
        if (response.code!=200){
            onFailure?.invoke()
            return
        }
        val file = File(localPath)
        if (file.parentFile?.exists() == false) {
            file.parentFile?.mkdirs()
        }

        // When there is no body, the method returns without invoking either callback.
        val inputStream = response.body?.byteStream() ?: return
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(localPath)
            val buf = ByteArray(2048)
            var len = 0
            // The lambda stores each read count in len and yields it. A 5000-byte body is copied
            // as 2048, 2048 and 904 bytes, and then -1 ends the loop.
            while ({ len = inputStream.read(buf);len }() != -1) {
                fileOutputStream.write(buf, 0, len)
            }
            DebugLogger.logInfo("AliYunOssUtils", "downloadThirdHeadPic Success , fileOutputStream Success photoObjectName = $photoObjectName")
            // Passes needUrl true and isSecond false, with the saved local path and no byte data.
            putFile(photoObjectName, true, false, null, file.path,
                { onSuccess?.invoke(photoObjectName) },
                { onFailure?.invoke() })
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLogger.logDebug("AliYunOssUtils", "downloadApk failed , fileOutputStream error")
            onFailure?.invoke()
        } finally {
            // Closes both streams whether the copy succeeded or threw.
            fileOutputStream?.close()
            inputStream.close()
        }
    }

}
