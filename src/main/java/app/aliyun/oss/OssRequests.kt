package app.aliyun.oss

import com.alibaba.sdk.android.oss.model.ListObjectsRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.ArrayList

/**
 * Uploads data, or else the file at path, as objectName. needUrl and isSecond are the callers'
 * upload options (the object is read through its URL; a user document uploaded again); every
 * object of this bucket is readable through its URL and an upload replaces the earlier object, so
 * neither changes the request.
 */
fun putFile(
    objectName: String,
    needUrl: Boolean,
    isSecond: Boolean,
    data: ByteArray?,
    path: String?,
    onSuccess: (() -> Unit)?,
    onFailure: (() -> Unit)?
) {
    // data wins when both data and path are given.
    val request = if (data != null) PutObjectRequest(BucketName, objectName, data)
    else PutObjectRequest(BucketName, objectName, path)
    val callback = PutFileCallback(objectName, onSuccess, onFailure)
    // The same object receives progress reports and the end of the upload.
    request.progressCallback = callback
    ossClient().asyncPutObject(request, callback)
}

/** Lists every object under prefix whose key comes after marker ("" for all), page by page. */
fun listFile(
    prefix: String,
    marker: String,
    onSuccess: ((ArrayList<com.alibaba.sdk.android.oss.model.OSSObjectSummary>) -> Unit)?,
    onFailure: (() -> Unit)?
) {
    // A fresh list collects the pages. The callback is given the prefix so it can ask for the next
    // page.
    listObjects(prefix, marker, ListObjectsCallback(ArrayList(), prefix, onSuccess, onFailure))
}

/** Requests one page of the listing under path, after marker. */
fun listObjects(path: String, marker: String?, callback: ListObjectsCallback) {
    // An empty marker is sent as none, so the listing starts at the first key. Delimiter and page
    // size are left to the service.
    val request = ListObjectsRequest(BucketName, path, marker?.takeIf { it.isNotEmpty() }, null, null)
    ossClient().asyncListObjects(request, callback)
}

/** One value: whether the stored object is newer than its local copy (see HeadObjectCallback). */
fun isOssFileUpdateFlow(apkPath: String): Flow<Boolean?> = callbackFlow<Boolean> {
    ossFileUpdateCheck(apkPath)
}
