package com.brarebex.driftbottle

import api.ApiFlow
import app.utils.CrashReporter
import app.utils.SPUtil
import backend.Backend
import io.rong.imlib.RongIMClient
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ApiConfig
import session.SessionManager
import kotlin.concurrent.thread

/**
 * Shared test set-up: the backend replacement on a free loopback port with the app pointed at it,
 * and a seeded member signed in the way the app stores a sign-in.
 */
object TestBackend {

    lateinit var backend: Backend

    /**
     * Starts the backend and points network.ApiConfig at it. Robolectric gives each test a fresh
     * app and data folder, but the Room database is a static singleton opened by the first test:
     * it is emptied here, as a fresh app's would be (off the main thread, as Room requires).
     */
    fun start(): Backend {
        thread { AppDatabase.database.clearAllTables() }.join()
        backend = Backend.start(0)
        ApiConfig.baseUrl = backend.url()
        return backend
    }

    /** Stops the backend and signs the chat stand-in out, so no screen of this test hears the next one's messages. */
    fun stop() {
        RongIMClient.getInstance().logout()
        backend.stop()
    }

    /**
     * Consent accepted and a session stored as after a sign-in: the API token ("token"), the
     * profile and the chat token ("ry_token"). Returns the API token. With consent stored, a start
     * runs BottleApplication.initSdks() (emoji provider, SDKs) and the splash records the locale
     * before any other screen opens: both are done here too.
     */
    fun signIn(memberId: String = "100001"): String = runBlocking {
        SPUtil.putValue("allow_security", true)
        SPUtil.putValue(SessionManager.KEY_TOKEN, backend.loginToken(memberId))
        val api = ApiFlow()
        SessionManager.afterLogin(api.getUserInfo().first()).first()
        SessionManager.storeChatToken(api.getChatToken().first())
        BottleApplication.initSdks()
        CrashReporter.recordLocale()
        SPUtil.get(SessionManager.KEY_TOKEN, "")
    }
}
