/*
 * Adapts the callback-based listFile into a channel producer that sends the full object list once
 * and closes, or closes with an AliYunException on failure.
 */
package app.aliyun.oss

import com.alibaba.sdk.android.oss.model.OSSObjectSummary
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import exception.AliYunException
import java.util.ArrayList

suspend fun ProducerScope<ArrayList<OSSObjectSummary>>.listFileFlow(prefix: String, path : String) {
    listFile( prefix, path,
        { listObjects: ArrayList<OSSObjectSummary> ->
            trySend(listObjects)
            close()
        },
        {
            close(AliYunException("listFile failed"))
        }
    )
    // Keeps the producer suspended until one of the two callbacks closes the channel.
    awaitClose()
}
