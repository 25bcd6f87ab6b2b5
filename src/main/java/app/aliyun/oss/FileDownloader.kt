package app.aliyun.oss

import android.content.Intent
import androidx.core.content.FileProvider
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.HeadObjectRequest
import com.alibaba.sdk.android.oss.model.HeadObjectResult
import com.alibaba.sdk.android.oss.model.OSSObjectSummary
import com.brarebex.driftbottle.obj.UserTagObj
import com.google.gson.Gson
import exception.AliYunException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import okhttp3.OkHttpClient
import okhttp3.Request
import session.UserSession
import app.utils.SPUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's object storage (Aliyun OSS): uploads, downloads, listings and deletes of objects, the
 * object keys the app uses, and a local copy of the documents it reads.
 */
object FileDownloader {

    /** Folders of the objects the app uploads; a key is folder + member id + "/" + time_name. */
    const val AVATAR_DIR = "member/"
    const val PHOTO_DIR = "photo/"
    const val CHAT_DIR = "chat/"
    const val DYNAMIC_DIR = "dynamic/"
    const val EMOJI_DIR = "emoji/"

    /** The shared emoticons every user can send. */
    const val EMOTICON_DIR = "emoticon/"

    /** Feedback (response text and photos) and user-proposed bottle phrases, by date and time. */
    const val RESPONSE_DIR = "response/"
    const val BOTTLE_DIR = "bottle/"

    /** Documents the app reads but never writes. */
    const val QA_FILE = "system_json/qa.json"
    private const val SYSTEM_DIR = "system_json/"
    private const val WECHAT_TEAM_IMAGE = "wechat/yzq.jpeg"

    private fun selfId(): String = UserSession.getUserInfo()?.id ?: "unknown"

    private fun now(format: String): String = SimpleDateFormat(format, Locale.CHINA).format(Date())

    /*──────────────────────────────── object keys ────────────────────────────────*/

    /** Key for a new upload of fileName by memberId into dir, unique by the upload time. */
    fun buildObjectKey(fileName: String, memberId: String = selfId(), dir: String = PHOTO_DIR): String =
        "$dir$memberId/${System.currentTimeMillis()}_$fileName"

    /** Folder of the own custom emoji (keys from buildObjectKey with EMOJI_DIR). */
    fun getPrefix(): String = "$EMOJI_DIR${selfId()}/"

    /** Key of a member's tag document (UserTagObj JSON). */
    fun encryptKey(memberId: String = selfId()): String = "tag/$memberId.json"

    /** Key of the own custom bottle phrases (UserBottleObj JSON). */
    fun getUserPath(): String = "bottle_custom/${selfId()}.json"

    /** Key of feedback or a proposed bottle phrase: dir/date/time/fileName. */
    fun buildFilePath(date: String, time: String, fileName: String, dir: String = RESPONSE_DIR): String =
        "$dir$date/$time/$fileName"

    fun tagListFile(): String = SYSTEM_DIR + "tag_list.json"

    fun featureKey(): String = SYSTEM_DIR + "feature.json"

    fun getRandomUrl(): String = SYSTEM_DIR + "random_bottle.json"

    /** Key of a gold-coin task document, e.g. task01.json. */
    fun resolvePath(task: String): String = SYSTEM_DIR + task

    /** Key of a crash report. */
    fun crashKey(): String = "crash/${now("yyyy_MM_dd")}/${now("HH_mm_ss")}_${selfId()}.txt"

    /** Key of a registration report. */
    fun currentPath(): String = "register/${now("yyyy_MM_dd")}/${now("HH_mm_ss")}.txt"

    /** Key of the device id report of the signed-in member. */
    fun getSessionId(): String = "device/${selfId()}.txt"

    /** The object's URL. */
    fun getFullUrl(objectName: String): String = ossClient().presignPublicObjectURL(BucketName, objectName)

    /** Where the local copy of an object is kept. */
    fun getLocalPath(objectName: String): String =
        "${appContext().filesDir.path}/oss_cache/$objectName"

    /*──────────────────────────────── requests ────────────────────────────────*/

    /** Uploads data, or else the file at path; emits objectName once stored. */
    fun uploadFile(
        objectName: String,
        needUrl: Boolean,
        isSecond: Boolean = false,
        data: ByteArray? = null,
        path: String? = null
    ): Flow<String> = callbackFlow { putFileFlow(objectName, needUrl, isSecond, data, path) }

    /** Emits the object's content; a missing object fails the flow with an AliYunException. */
    fun downloadBytes(objectName: String): Flow<ByteArray> = callbackFlow {
        ossClient().asyncGetObject(GetObjectRequest(BucketName, objectName),
            object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
                override fun onSuccess(request: GetObjectRequest, result: GetObjectResult) {
                    trySend(result.objectContent.use { it.readBytes() })
                    close()
                }

                override fun onFailure(request: GetObjectRequest?, clientException: ClientException?,
                                       serviceException: ServiceException?) {
                    close(AliYunException("getObject [$objectName] failed"))
                }
            })
        awaitClose()
    }

    /** Downloads the object to getLocalPath when it is newer there; emits whether it did. */
    private fun fetchToLocal(objectName: String): Flow<Boolean> =
        isOssFileUpdateFlow(objectName).flatMapConcat { updated ->
            if (updated == true) downloadBytes(objectName).map { bytes ->
                File(getLocalPath(objectName)).apply { parentFile?.mkdirs() }.writeBytes(bytes)
                true
            } else flowOf(false)
        }

    private fun readLocal(objectName: String): String =
        File(getLocalPath(objectName)).takeIf { it.isFile }?.readText() ?: ""

    /**
     * Emits a document's text and whether it changed since the last read. When the object can't be
     * read (e.g. it is missing) the local copy is used, and "" when there is none.
     */
    fun getJsonFlow(objectName: String): Flow<Pair<String, Boolean>> =
        fetchToLocal(objectName)
            .map { Pair(readLocal(objectName), it) }
            .catch { emit(Pair(readLocal(objectName), false)) }
            .flowOn(Dispatchers.IO)

    /** Brings the object's local copy up to date; emits true, or false when it can't be had. */
    fun downloadImage(objectName: String): Flow<Boolean> =
        fetchToLocal(objectName).map { true }.catch { emit(false) }.flowOn(Dispatchers.IO)

    /** A member's tags; null when the member has none. */
    fun userTagFlow(memberId: String): Flow<UserTagObj?> =
        getJsonFlow(encryptKey(memberId)).map { (json, _) ->
            if (json.isEmpty()) null else Gson().fromJson(json, UserTagObj::class.java)
        }

    /** The document at objectName; when there is none yet, defaultJson is stored there and emitted. */
    fun saveBottles(objectName: String, defaultJson: String): Flow<Pair<String, Boolean>> =
        getJsonFlow(objectName).flatMapConcat { result ->
            if (result.first.isNotEmpty()) flowOf(result)
            else uploadFile(objectName, false, true, defaultJson.toByteArray()).map { Pair(defaultJson, true) }
        }

    /** Emits every object under prefix whose key comes after startAfter, in key order. */
    fun listObjects(prefix: String, startAfter: String = ""): Flow<ArrayList<OSSObjectSummary>> =
        callbackFlow { listFileFlow(prefix, startAfter) }

    /** Deletes the object (a missing one counts as deleted); emits objectName. */
    fun deleteObject(objectName: String): Flow<String> = callbackFlow {
        ossClient().asyncDeleteObject(DeleteObjectRequest(BucketName, objectName),
            object : OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> {
                override fun onSuccess(request: DeleteObjectRequest, result: DeleteObjectResult) {
                    File(getLocalPath(objectName)).delete()
                    trySend(objectName)
                    close()
                }

                override fun onFailure(request: DeleteObjectRequest?, clientException: ClientException?,
                                       serviceException: ServiceException?) {
                    close(AliYunException("deleteObject [$objectName] failed"))
                }
            })
        awaitClose()
    }

    /** Deletes the objects one after another; emits their keys once all are gone. */
    fun deleteFiles(objectNames: List<String>): Flow<List<String>> = flow {
        emit(objectNames.asFlow().flatMapConcat { deleteObject(it) }.toList())
    }

    /**
     * Downloads a picture from another site (a WeChat avatar) to filePath and uploads it as
     * objectName; success gets objectName.
     */
    fun download(url: String, filePath: String, objectName: String,
                 success: ((String) -> Unit)?, error: (() -> Unit)?) {
        val request = Request.Builder().url(url).get().build()
        OkHttpClient.Builder().connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS).build()
            .newCall(request)
            .enqueue(ThirdHeadPicDownloadCallback(error, filePath, objectName, success))
    }

    /**
     * Calls back with the WeChat group QR image's last-modified time, which changes when a new
     * group's code is stored; (0, true) when it can't be read.
     */
    fun setTeamIdCallback(callback: (Long, Boolean) -> Unit) {
        ossClient().asyncHeadObject(HeadObjectRequest(BucketName, WECHAT_TEAM_IMAGE),
            object : OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> {
                override fun onSuccess(request: HeadObjectRequest, result: HeadObjectResult) {
                    callback(result.metadata.lastModified.time, false)
                }

                override fun onFailure(request: HeadObjectRequest?, clientException: ClientException?,
                                       serviceException: ServiceException?) {
                    callback(0L, true)
                }
            })
    }

    /** Opens the system installer for a downloaded APK, handed over through the app's FileProvider. */
    fun install(apkPath: String) {
        val app = appContext()
        val apkUri = FileProvider.getUriForFile(app, "com.brarebex.driftbottle.FileProvider", File(apkPath))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(apkUri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        app.startActivity(intent)
    }

    /**
     * Opens the storage for the signed-in member (after login) and stores the chat's masking rules
     * (app_check, customer_check: RegexObj lists) for GreenCheckUtils; emits true once it is ready.
     */
    fun start(): Flow<Boolean> = flow {
        ossClient()
        for (name in listOf("app_check", "customer_check")) {
            val (json, _) = getJsonFlow("$SYSTEM_DIR$name.json").first()
            if (json.isNotEmpty()) SPUtil.putG(name, json)
        }
        emit(true)
    }.flowOn(Dispatchers.IO)

    /**
     * Records that the chat server blocked the signed-in member (blocked/<id>.txt with the time);
     * emits the key once stored.
     */
    fun observeDownloads(): Flow<String> =
        uploadFile("blocked/${selfId()}.txt", false, true,
            now("yyyy-MM-dd HH:mm:ss").toByteArray())
}
