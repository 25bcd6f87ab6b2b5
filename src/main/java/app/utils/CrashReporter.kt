/*
 * Records uncaught exceptions to a single text file in a "crash" folder under the app's external
 * files directory, and uploads that file later. The object's init installs it as the default
 * handler, so this takes effect only once the object is first used, and only while the
 * "crash_debug" preference is true (it defaults to true). On a crash it writes device details and
 * the exception's cause chain, then kills the process. A later call to uploadCrashFile sends the
 * file and deletes it once the upload flow emits. The object also keeps a locale tag so that
 * callers can tell whether the system language has changed.
 */
package app.utils

import android.os.Build
import android.os.Process
import android.util.ArrayMap
import app.aliyun.oss.FileDownloader
import com.brarebex.driftbottle.base.BottleApplication
import kotlinx.coroutines.flow.catch
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter

/**
 * 捕获未处理的异常并保存到本地的类，异常信息保存在1个txt文件中，之后进行上传
 */
object CrashReporter : Thread.UncaughtExceptionHandler {

    const val TAG = "CrashUtils"

    init {
        // 仅在开启 crash_debug 时启用崩溃记录功能
        if (SPUtil.get("crash_debug", true)) {
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    /**
     * 检查崩溃日志文件，存在则将其上传到服务器
     */
    fun uploadCrashFile() {
        // The same preference gates uploading, so with it off, old logs stay on disk untouched.
        if (SPUtil.get("crash_debug", true)) {
            val filePath = crashFilePath()
            val logFile = File(filePath)
            if (logFile.exists()) {
                DebugLogger.logError(TAG, "----------start upload crash----------")
                GlobalScopeUtils.startAsync {
                    val serverPath = FileDownloader.crashKey()
                    // Errors from the upload flow are swallowed, so the file stays on disk and is
                    // sent again on the next call.
                    FileDownloader.uploadFile(serverPath, false, false, path = filePath)
                        .catch { }
                        .collect {
                            DebugLogger.logError(TAG, "----------start upload success----------")
                            // The file is deleted only after the flow emits, so a failed upload
                            // never loses the log.
                            logFile.delete()
                        }
                }
            }
        }
    }

    /**
     * 收集程序崩溃的设备信息
     */
    fun collectDeviceInfo(): ArrayMap<String, String> {
        // Each entry becomes a "key=value" line in the log, in ArrayMap's iteration order rather
        // than the order of insertion.
        val mapInfo = ArrayMap<String, String>()
        // 应用信息
        mapInfo["app_responseTime"] = DateUtils.format("yyyy-MM-dd HH:mm:ss", DateUtils.now())
        mapInfo["app_versionName"] = "1.3.5"
        mapInfo["app_versionCode"] = "20260415"
        // 设备信息
        mapInfo["phone_model"] = Build.MODEL
        mapInfo["phone_brand"] = Build.BRAND
        mapInfo["phone_sdkInt"] = Build.VERSION.SDK_INT.toString()
        // 友盟信息
        mapInfo["um_id"] = ViolationUtils.createDeviceId()
        return mapInfo
    }

    /**
     * 崩溃日志文件路径
     */
    private fun crashFilePath(): String {
        return "${BottleApplication.application.getExternalFilesDir(null)?.path}/crash${File.separator}crash.txt"
    }

    @JvmField
    var savedLocale: String? = null

    /**
     * 记录当前系统语言的标签（包含语言和地区）
     */
    fun recordLocale() {
        savedLocale = currentLocaleTag()
    }

    /**
     * 返回当前系统语言的标签（包含语言和地区）
     */
    private fun currentLocaleTag(): String {
        // locales[0] is the user's first-choice locale.
        val lang = BottleApplication.application.resources.configuration.locales[0]
        // For example, zh and CN give "zh-cn". Lowercasing makes the comparison ignore case.
        return "${lang.language}-${lang.country}".lowercase()
    }

    /**
     * 检查语言区域是否与记录时的一致
     */
    fun isLocaleUnchanged() = (savedLocale == currentLocaleTag())

    /**
     * 写入崩溃日志到本地
     */
    private fun writeCrashLog(ex: Throwable) {
        val buffer = StringBuffer()
        buffer.append("---------------------start--------------------------\n")
        // 保存程序崩溃的设备信息
        val deviceInfo = collectDeviceInfo()
        for (eachPair in deviceInfo) {
            buffer.append("${eachPair.key}=${eachPair.value}\n")
        }

        // 获取异常日志
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)

        ex.printStackTrace(printWriter)
        // Each nested cause's trace is appended after the top exception's trace.
        var cause = ex.cause
        // 循环展开异常的根源
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        buffer.append(stringWriter.toString())
        buffer.append("--------------------end---------------------------")

        // 写入到文件中
        val crashFile = File(crashFilePath())
        if (crashFile.parentFile?.exists() == false) {
            crashFile.parentFile?.mkdirs()
        }
        DebugLogger.logError(TAG, "----------start write crash----------")
        var fileWriter: FileWriter? = null
        try {
            // The writer opens in append mode, so repeated crashes pile up in the one file until
            // an upload deletes it.
            fileWriter = FileWriter(crashFile, true)
            fileWriter.write(buffer.toString())
            DebugLogger.logError(TAG, "----------write crash success----------")
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fileWriter?.let {
                it.flush()
                it.close()
            }
        }
    }

    /**
     * 自定义异常处理类必须重写的方法
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Any error while writing is ignored, so the finally block still ends the process.
        try {
            // 存储异常日志到本地
            writeCrashLog(ex)
        } catch (e: Exception) {
        } finally {
            // The earlier default handler is never stored or called. The process is killed right
            // after the log is written.
            BottleApplication.isMainProcess()
            // APP 异常退出
            Process.killProcess(Process.myPid())
        }
    }
}
