/*
 * Shows the account-cancellation screen: on activity creation it downloads an HTML page, runs a
 * ten-second countdown for the close button, and performs the account close after the user
 * confirms. Results reach the view only through the three LiveData fields, so the activity must
 * observe them. The HTML download uses its own OkHttp client and turns the loading indicator on
 * before the request and off in the callbacks. Confirming closes the account through
 * loadingHelper, shows a toast and then logs the user out.
 */
package com.brarebex.driftbottle.activity.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import network.ApiConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import android.widget.Toast
import app.utils.DebugLogger
import java.io.IOException
import java.util.concurrent.TimeUnit

class AccountCancellationViewModel :BaseViewModel() {
    private companion object { const val TAG = "AccountCancellationViewModel" }


    /**
     * Receives the downloaded page body as a string, posted from the OkHttp callback thread.
     */
    val htmlLiveData by lazy { MutableLiveData<String>() }
    val countdownLiveData by lazy { MutableLiveData<String>() }

    /**
     * Receives the close label once, after the countdown reaches zero.
     */
    val closeLiveData by lazy { MutableLiveData<String>() }

    fun confirmCancellation(activity: AccountCancellationActivity) {
        val tips = R.string.tips_ask_close_success
        // The close request runs only after the user presses OK in this dialog.
        showSingleDialogRes(tips, R.string.ok) {
            viewModelScope.launch {
                // Every value emitted by the close flow shows the toast and triggers a logout.
                loadingHelper.closeAccount().collect {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.tips_account_close_success),
                        Toast.LENGTH_LONG
                    ).show()
                    // Waits half a second after the toast before logging out.
                    delay(500)
                    BottleApplication.logout(false)
                }
            }
        }
    }

    fun startCountdown() {
        viewModelScope.launch {
            // The label runs 10s, 9s … 0s, which is eleven posts one second apart, so the close
            // label arrives about eleven seconds after the start.
            var time = 10

            countdownLiveData.postValue("${BottleApplication.application.getString(R.string.tips_close)}(${time}s)")
            delay(1000)

            while (time > 0) {
                time--
                countdownLiveData.postValue(
                    "${BottleApplication.application.getString(R.string.tips_close)}(${time}s)"
                )
                delay(1000)
            }
            closeLiveData.postValue(BottleApplication.application.getString(R.string.tips_close))
        }
    }

    fun loadHtml(path: String) {
        setLoading(true)

        val makeUrl = ApiConfig.makeUrl(path)
        val request = Request.Builder().url(makeUrl).get().build()
        // A new client is built on every call, with five-second connect, read and write timeouts.
        val okHttpClient = OkHttpClient.Builder().connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS).writeTimeout(5000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true).build()
        // enqueue runs the callbacks off the main thread, which is why results use postValue.
        okHttpClient.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                val tag = TAG
                DebugLogger.logError(tag, "downloadHtml onFailure = $e")
                setLoading(false)
                setLoading(false)
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                val tag = TAG
                DebugLogger.logInfo(tag, "downloadHtml onResponse = ${response.code}")
                // Any status other than 200, including other 2xx codes, is treated as a failure
                // and posts no HTML.
                if (response.code != 200) {
                    setLoading(false)
                    setLoading(false)
                    return
                }

                val bodyInputStream = response.body?.byteStream() ?: return
                try {
                    val bytes = bodyInputStream.readBytes()
                    // String(bytes) decodes the body with the platform default charset.
                    htmlLiveData.postValue(String(bytes))
                } catch (e: Exception) {
                    e.printStackTrace()
                    setLoading(false)

                    val tag = TAG
                    DebugLogger.logError(tag, "downloadHtml failed , fileOutputStream error")
                } finally {
                    setLoading(false)
                    bodyInputStream.close()
                }
            }
        })
    }

    override fun onActivityCreate() {
        super.onActivityCreate()

        // The relative path is turned into a full URL by ApiConfig.makeUrl.
        loadHtml("system_json/account_cancellation.html")
    }


}
