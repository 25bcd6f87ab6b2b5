/*
 * Returns the OSS update-check flow for apkPath when an update is needed, and otherwise a flow
 * that emits a single null.
 */
package app.aliyun.oss

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * @param apkPath 云端的apk路径
 */
fun updateDownloadFlow(needUpdate: Boolean, apkPath : String): Flow<Boolean?> {
    return if (needUpdate){
        isOssFileUpdateFlow(apkPath)
    }else{
        flowOf(null)
    }
}
