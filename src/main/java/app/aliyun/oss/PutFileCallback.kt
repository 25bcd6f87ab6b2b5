/*
 * Upload callback that logs each event under the tag AliYunOssUtils. Only success and failure are
 * forwarded to the optional caller lambdas; progress and retry notifications are logged but never
 * reach the caller.
 */
package app.aliyun.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import app.utils.DebugLogger

class PutFileCallback(
    private val name : String,
    private val onSuccess: (() -> Unit)?,
    private val onFailure: (() -> Unit)?
    ) : PutObjectCallbackBase() {
    override fun onSuccess(
        request: PutObjectRequest,
        result: PutObjectResult
    ) {
        // 上传成功。
        DebugLogger.logInfo("AliYunOssUtils", "putFile [$name] Success")
        // When the lambda is null, no notification is sent.
        onSuccess?.invoke()
    }

    override fun onFailure(
        request: PutObjectRequest,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {

        // 请求异常。
        DebugLogger.logDebug("AliYunOssUtils", "putFile [$name] failed , request error")
        // Client and service exceptions are neither inspected nor passed on, so the caller only
        // learns that the upload failed.
        onFailure?.invoke()
    }

    override fun onProgress(
        request: PutObjectRequest,
        currentSize: Long,
        totalSize: Long
    ) {
        // 上传进度。
        DebugLogger.logInfo("AliYunOssUtils", "putFile currentSize: $currentSize totalSize: $totalSize")
    }

    override fun onRetryCallback() {
        DebugLogger.logInfo("AliYunOssUtils", "putFile [$name] failed , onRetryCallback")
    }
}
