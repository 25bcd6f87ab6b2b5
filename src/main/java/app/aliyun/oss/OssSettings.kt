package app.aliyun.oss

import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.brarebex.driftbottle.base.BottleApplication

/** The bucket that holds every object of the app. */
const val BucketName = "example-bucket"

/** The OSS endpoint; the setting `oss.endpoint` (a system property) overrides it. */
val OssEndpoint: String
    get() = System.getProperty("oss.endpoint", "https://oss-cn-shenzhen.aliyuncs.com")

/** OSS credentials, from the settings `oss.accessKeyId` and `oss.accessKeySecret` (system properties). */
val AccessKeyId: String
    get() = System.getProperty("oss.accessKeyId", "")

val AccessKeySecret: String
    get() = System.getProperty("oss.accessKeySecret", "")

fun ossClient(): OSS = OSSClient(BottleApplication.application, OssEndpoint, AccessKeyId, AccessKeySecret)
