package app.aliyun.oss

import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import android.app.Application

/** The bucket that holds every object of the app. */
const val BucketName = "example-bucket"

/** The OSS endpoint; the setting `oss.endpoint` (a system property) overrides it. */
val OssEndpoint: String
    get() = System.getProperty("oss.endpoint", "https://oss-cn-shenzhen.aliyuncs.com")

/** OSS credentials, from the settings `oss.accessKeyId` and `oss.accessKeySecret` (system properties). */
val AccessKeyId: String
    get() = System.getProperty("oss.accessKeyId", "")

/**
 * Properties are read on every access, so a change reaches the next client built.
 */
val AccessKeySecret: String
    get() = System.getProperty("oss.accessKeySecret", "")

/**
 * The running application, as Android's ActivityThread holds it (the way utility libraries reach
 * it); the app's own holder, BottleApplication, comes into the build only with every screen.
 */
fun appContext(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

/**
 * Builds a new client on every call from the current endpoint and credentials; nothing is cached.
 */
fun ossClient(): OSS = OSSClient(appContext(), OssEndpoint, AccessKeyId, AccessKeySecret)
