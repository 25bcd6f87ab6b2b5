/*
 * Handles in-app upgrades: it compares version strings, shows an update dialog, downloads the APK
 * with OkHttp into an "apk" folder under the app's external files directory, and then hands the
 * file to the installer. Confirming the dialog first opens a progress dialog and registers a
 * listener with DownloadProgressHub, and only then enqueues the request. The download callback
 * reports progress and failure only through the hub, and the listener moves those updates onto the
 * UI thread. The callback and the dialog's install action both rebuild the same path from the
 * version tag, and each checks that the path stays directly inside the apk folder.
 */
package app.utils

import android.app.Activity
import app.aliyun.oss.FileDownloader
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BottleApplication
import dialog.AllDialog
import download.DownloadProgressHub
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

object AppUpgradeUtils {

    /**
     * Compares the dotted parts as numbers, so "1.10.0" is newer than "1.3.5". A part that is not a
     * number counts as 0.
     */
    fun isNewerVersion(version: String, current: String): Boolean {
        // Parts that are missing count as 0, so "2.0" against "2" compares [2,0] with [2,0] and is
        // not newer. The first part that differs decides, so "1.10" against "1.9.9" is newer
        // because 10 > 9.
        val a = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        // Equal versions return false.
        return false
    }

    fun promptUpgrade(activity: Activity, link: String, newVersion: String, isForceUpgrade: Boolean) {
        // runOnUiThread lets a caller on a background thread, such as a network callback, show the
        // dialog.
        activity.runOnUiThread {
            showUpgradeDialog(activity, newVersion, isForceUpgrade, link)
        }
    }

    private fun showUpgradeDialog(activity: Activity, version: String, isForceUpgrade: Boolean, downloadUrl: String) {
        // The left button finishes the activity only when the upgrade is forced. The right button
        // starts the download.
        AllDialog(activity).showUpdateDialog(
            version = version,
            left = { finishIfRequired(isForceUpgrade, activity) },
            right = { onUpgradeConfirmed(activity, version, downloadUrl) }
        )
    }

    private fun finishIfRequired(isForceUpgrade: Boolean, activity: Activity) {
        if (isForceUpgrade) activity.finish()
    }

    private fun onUpgradeConfirmed(activity: Activity, version: String, downloadUrl: String) {
        // The progress listener is registered before the request is enqueued, so no progress or
        // failure notice is sent before it exists.
        downloadWithProgress(activity, version)
        downloadApk(downloadUrl, version)
    }

    private fun downloadWithProgress(activity: Activity, version: String) {
        val dialog = AllDialog(activity).apply {
            // The dialog's action installs from the file that the download wrote, found by the
            // same version-tag path.
            showDownloadingDialog { installApk(version) }
        }
        DownloadProgressHub.register(UpgradeProgressListener(activity, dialog))
    }

    private fun downloadApk(url: String, version: String) {
        val request = Request.Builder().url(url).get().build()
        // Each download builds its own client. The 5 s read timeout applies to each socket read,
        // not to the whole transfer.
        OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
            .newCall(request)
            .enqueue(ApkDownloadCallback(version))
    }

    private fun installApk(versionTag: String) {
        val app = BottleApplication.application
        val apkPath = "${app.getExternalFilesDir(null)?.path}/apk${File.separator}$versionTag.apk"
        // A tag such as "../x" gives a parent named "..", so the install is refused.
        if (!isInApkDir(apkPath)) return
        FileDownloader.install(apkPath)
    }

    private fun isInApkDir(apkPath: String): Boolean = runCatching {
        val apkFile = File(apkPath)
        // A path with no parent, or any exception from resolving canonical paths, makes the check
        // return false.
        val apkDir = apkFile.parentFile ?: return false
        // The separator is added before the prefix test so that a sibling folder such as "apk2"
        // does not match.
        apkDir.name == "apk" &&
            apkFile.canonicalPath.startsWith(apkDir.canonicalPath + File.separator)
    }.getOrDefault(false)

    private class UpgradeProgressListener(
        private val activity: Activity,
        private val dialog: AllDialog
    ) : DownloadProgressHub.Listener {

        override fun onProgress(percent: Int) {
            // Progress is dropped once the activity is finishing or destroyed, or once the dialog
            // is closed.
            if (!activity.isFinishing && !activity.isDestroyed && dialog.isShowing) {
                activity.runOnUiThread { updateProgress(dialog, percent) }
            }
        }

        override fun onFailed() {
            // The listener unregisters itself before showing the error, so later notices no longer
            // reach this dialog.
            DownloadProgressHub.unregister(this)
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread { showDownloadFailed(dialog, activity) }
            }
        }
    }

    private class ApkDownloadCallback(private val versionTag: String) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            DebugLogger.logDebug("downloadApk", "downloadApk onFailure = $e")
            DownloadProgressHub.notifyFailed()
        }

        override fun onResponse(call: Call, response: Response) {
            DebugLogger.logInfo("downloadApk", "downloadApk onResponse = ${response.code}")
            // Only status 200 counts as success. Any other code, even another 2xx, is reported as
            // a failure.
            if (response.code != 200) {
                DownloadProgressHub.notifyFailed()
                return
            }
            val app = BottleApplication.application
            val apkPath = "${app.getExternalFilesDir(null)?.path}/apk${File.separator}$versionTag.apk"
            if (!isInApkDir(apkPath)) {
                DownloadProgressHub.notifyFailed()
                return
            }
            val apkFile = File(apkPath)
            // The apk folder is created before the output stream opens it.
            if (apkFile.parentFile?.exists() == false) apkFile.parentFile?.mkdirs()

            val body = response.body ?: return
            val totalBytes = body.contentLength()
            var downloadedBytes = 0L
            val inputStream: InputStream = body.byteStream()
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(apkPath)
                val buffer = ByteArray(2048)
                var bytesRead: Int
                // read returns -1 at the end of the stream. The also block stores each chunk's
                // size in bytesRead.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    downloadedBytes += bytesRead
                    outputStream.write(buffer, 0, bytesRead)
                    // The hub is notified after every chunk of up to 2048 bytes. For example,
                    // 1,024,000 of 2,048,000 bytes gives 50.
                    DownloadProgressHub.notifyProgress((downloadedBytes * 100 / totalBytes).toInt())
                }
                DebugLogger.logInfo("downloadApk", "downloadApk Success , fileOutputStream Success")
                // Installation starts on OkHttp's callback thread once the last chunk has been
                // written.
                FileDownloader.install(apkPath)
            } catch (e: Exception) {
                e.printStackTrace()
                DebugLogger.logDebug("downloadApk", "downloadApk failed , fileOutputStream error")
                DownloadProgressHub.notifyFailed()
            } finally {
                // Both streams are closed on success and on failure alike.
                outputStream?.close()
                inputStream.close()
            }
        }
    }

    private fun updateProgress(dialog: AllDialog, progress: Int) = dialog.updateDownloadProgress(progress)

    private fun showDownloadFailed(dialog: AllDialog, activity: Activity) {
        // The progress dialog is dismissed before the error dialog is shown.
        if (dialog.isShowing) dialog.dismiss()
        AllDialog(activity).showNetErrorDialog(R.string.tips_update_apk_failed, R.string.known)
    }
}
