package app.aliyun.oss

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * An upload's end and progress callback in one object, plus a hook for the SDK's retries.
 */
abstract class PutObjectCallbackBase : OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
    OSSProgressCallback<PutObjectRequest> {

    /**
     * Every subclass must implement it, even when retries need no handling.
     */
    abstract fun onRetryCallback()
}
