package com.brarebex.driftbottle

import api.ApiFlow
import app.utils.SPUtil
import backend.Backend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ApiConfig
import session.SessionManager

/**
 * Shared test set-up: the backend replacement on a free loopback port with the app pointed at it,
 * and a seeded member signed in the way the app stores a sign-in.
 */
object TestBackend {

    lateinit var backend: Backend

    /** Starts the backend and points network.ApiConfig at it. */
    fun start(): Backend {
        backend = Backend.start(0)
        ApiConfig.baseUrl = backend.url()
        return backend
    }

    fun stop() = backend.stop()

    /**
     * Consent accepted and a session stored as after a sign-in: the API token ("token"), the
     * profile and the chat token ("ry_token"). Returns the API token.
     */
    fun signIn(memberId: String = "100001"): String = runBlocking {
        SPUtil.putValue("allow_security", true)
        SPUtil.putValue(SessionManager.KEY_TOKEN, backend.loginToken(memberId))
        val api = ApiFlow()
        SessionManager.afterLogin(api.getUserInfo().first()).first()
        SessionManager.storeChatToken(api.getChatToken().first())
        SPUtil.get(SessionManager.KEY_TOKEN, "")
    }
}
