/*
 * Gathers a paged object listing. Each successful page is appended to the shared list. A truncated
 * result issues another listObjects call with this same callback, so pages keep accumulating until
 * the last one arrives.
 */
package app.aliyun.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.ListObjectsRequest
import com.alibaba.sdk.android.oss.model.ListObjectsResult
import com.alibaba.sdk.android.oss.model.OSSObjectSummary
import java.util.ArrayList

class ListObjectsCallback(
    private val _listObjects : ArrayList<OSSObjectSummary>,
    private val path : String,
    private val onSuccess: ((ArrayList<OSSObjectSummary>) -> Unit)?,
    private val onFailure : (() -> Unit)? ) :
    OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> {

    override fun onFailure(request: ListObjectsRequest?, clientException: ClientException?,
                           serviceException: ServiceException?) {
        // A failure on any page aborts the listing, and pages already gathered are not delivered.
        onFailure?.invoke()
    }

    override fun onSuccess(request: ListObjectsRequest, result: ListObjectsResult) {
        _listObjects.addAll(result.objectSummaries)
        if (result.isTruncated) {
            // Passing this reuses the accumulating list, so pages of 1000, 1000 and 200 objects
            // end as one list of 2200 entries.
            listObjects(path, result.nextMarker, this)
        } else {
            onSuccess?.invoke(_listObjects)
        }
    }

}
