/*
 * Downloads an HTML file by name with OkHttp and publishes its text through htmlString. loadObject
 * turns loading on and queues the request. The failure path, a non-200 status and the body-reading
 * path each turn loading off again. Callbacks run on an OkHttp background thread, so the text is
 * sent with postValue.
 */
package com.brarebex.driftbottle.activity.settings

import androidx.lifecycle.MutableLiveData
import app.aliyun.oss.FileDownloader
import app.utils.DebugLogger
import com.brarebex.driftbottle.base.BaseViewModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class HtmlViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "HtmlViewModel"
        private fun createLiveData(): MutableLiveData<String> = MutableLiveData()
    }

    /**
     * Html
     */
    private val htmlLiveData: MutableLiveData<String> by lazy { createLiveData() }
    val htmlString: MutableLiveData<String>
        get() = htmlLiveData

    /**
     * A new client is built for each call, with 5-second connect, read and write timeouts and
     * retry on connection failure.
     */
    private fun downloadHtml(fileName: String) {
        val request = Request.Builder()
            .url(FileDownloader.getFullUrl(fileName))
            .get()
            .build()
        val client = OkHttpClient.Builder().connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS).writeTimeout(5000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true).build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            // Network errors are only logged; the loading state and dialog are cleared and nothing
            // is posted.
            override fun onFailure(call: Call, e: IOException) {
                DebugLogger.logDebug(TAG, "downloadHtml onFailure = $e")
                setLoading(false)
                dismissDialog();
            }

            override fun onResponse(call: Call, response: Response) {
                DebugLogger.logInfo(TAG, "downloadHtml onResponse = ${response.code}")
                // Only status 200 is accepted. Any other code, including other 2xx codes, clears
                // the loading state without posting.
                if (response.code != 200) {
                    setLoading(false)
                    dismissDialog();
                    return
                }
                response.body?.also { returnBody ->
                    returnBody.byteStream().let {
                        try {
                            // The whole body is read into memory and decoded as UTF-8.
                            htmlLiveData.postValue(String(it.readBytes(), Charsets.UTF_8))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            dismissDialog();
                            DebugLogger.logDebug(
                                TAG,
                                "downloadHtml failed , fileOutputStream error"
                            )
                        } finally {
                            // Runs whether reading succeeded or threw, so loading is cleared and
                            // the stream is closed in both cases.
                            setLoading(false)
                            it.close()
                        }
                    }

                }
            }
        })
    }

    /**
     * Turns loading on before the asynchronous request starts; the callbacks turn it off.
     */
    fun loadObject(objectName: String) {
        setLoading(true)
        downloadHtml(objectName)
    }
}
