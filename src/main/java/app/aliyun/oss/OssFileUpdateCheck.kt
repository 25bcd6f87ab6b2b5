/*
 * Issues an asynchronous HEAD request for the object and hands this producer to HeadObjectCallback
 * to report the result.
 */
package app.aliyun.oss

import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.ossFileUpdateCheck(objectName : String) {
    // headObject请求。
    val headObjectRequest = HeadObjectRequest("example-bucket", objectName)
    val oss: OSS = OSSClient(appContext(), "https://oss-cn-shenzhen.aliyuncs.com",
        AccessKeyId, AccessKeySecret)
    oss.asyncHeadObject(headObjectRequest,HeadObjectCallback(objectName, this))
    // Suspends until the channel is closed or the producer is cancelled.
    awaitClose()
}
