/*
 * Builds the shared OkHttp client, a Retrofit ApiService cached per base URL, and a raw POST
 * helper on the same client. apiService compares the cached builtFor with ApiConfig.baseUrl under
 * a lock and rebuilds only when they differ. Both Retrofit and post use okHttpClient, so both get
 * the token interceptor and the 10-second timeouts.
 */
package network

import api.ApiService
import api.ServerException
import app.utils.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import session.SessionManager
import java.util.concurrent.TimeUnit

/**
 * Retrofit client for ApiService. The OkHttp client sends the session token (SPUtil "token") in the
 * header `token` on every request. The client is rebuilt whenever ApiConfig.baseUrl changes.
 */
object ApiClient {

    private const val HEADER_TOKEN = "token"

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = SPUtil.get(SessionManager.KEY_TOKEN, "")
                // The token is read on every request, so a sign-in or sign-out takes effect on the
                // next call without rebuilding the client. An empty token sends no header at all.
                val request = if (token.isEmpty()) chain.request()
                else chain.request().newBuilder().header(HEADER_TOKEN, token).build()
                chain.proceed(request)
            }
            .build()
    }

    /**
     * builtFor and service are only changed together inside the synchronized apiService, so a
     * caller never gets a service built for a different URL.
     */
    private var builtFor: String? = null
    private var service: ApiService? = null

    /** The ApiService for the current ApiConfig.baseUrl. */
    @Synchronized
    fun apiService(): ApiService {
        val baseUrl = ApiConfig.baseUrl
        val current = service
        if (current != null && builtFor == baseUrl) return current
        // Replies are handed straight back to the calling coroutine, which resumes on its own
        // dispatcher; no hop through the main looper.
        val created = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .callbackExecutor { it.run() }
            .build()
            .create(ApiService::class.java)
        service = created
        builtFor = baseUrl
        return created
    }

    /** The chat notices (a JSON array of {content}) the server serves. */
    fun chatNotifyUrl(): String = ApiConfig.makeUrl("system_json/chat_notify.json")

    /** POSTs an empty form to url and emits the reply body; a non-2xx reply is a ServerException. */
    fun post(url: String): Flow<String> = flow {
        // An empty FormBody still makes this a POST, with a form content type and a zero-length
        // body.
        val request = Request.Builder().url(url).post(FormBody.Builder().build()).build()
        // execute blocks, which is why the flow runs on Dispatchers.IO. use closes the response
        // even when the status check throws.
        val body = okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw ServerException(response.code, response.message)
            // A reply without a body emits an empty string instead of failing.
            response.body?.string() ?: ""
        }
        emit(body)
    }.flowOn(Dispatchers.IO)
}
