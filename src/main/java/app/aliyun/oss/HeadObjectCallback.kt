package app.aliyun.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult
import exception.AliYunException
import kotlinx.coroutines.channels.ProducerScope
import java.io.File

/**
 * Sends true when the stored object is newer than the local copy at FileDownloader.getLocalPath
 * (or there is no local copy), false otherwise, then closes the channel. A failed request, e.g. a
 * missing object, closes it with an AliYunException.
 */
class HeadObjectCallback(
    private val objectName: String,
    private val producer: ProducerScope<Boolean>
) : OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> {

    override fun onSuccess(request: HeadObjectRequest, result: HeadObjectResult) {
        val local = File(FileDownloader.getLocalPath(objectName))
        // Both times are epoch milliseconds. A local copy written after the object last changed
        // counts as current, because writing sets the file's own time.
        producer.trySend(!local.exists() || result.metadata.lastModified.time > local.lastModified())
        // Closing after the one value ends the waiting flow.
        producer.close()
    }

    override fun onFailure(request: HeadObjectRequest?, clientException: ClientException?,
                           serviceException: ServiceException?) {
        // The SDK's exceptions are dropped; the message carries only the key.
        producer.close(AliYunException("headObject [$objectName] failed"))
    }
}
