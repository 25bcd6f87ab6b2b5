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
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
        // join waits until the tables are empty before the backend starts.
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
        // Stored first because the profile and chat-token requests below are sent with this token.
        SPUtil.putValue(SessionManager.KEY_TOKEN, backend.loginToken(memberId))
        val api = ApiFlow()
        // Goes through afterLogin so the profile is stored as a real login stores it. The outer
        // first() runs that flow.
        SessionManager.afterLogin(api.getUserInfo().first()).first()
        SessionManager.storeChatToken(api.getChatToken().first())
        BottleApplication.initSdks()
        CrashReporter.recordLocale()
        // Read back from SPUtil, so it is the value that requests will send.
        SPUtil.get(SessionManager.KEY_TOKEN, "")
    }

    /** Idles the main looper (advancing its clock) until the condition holds or 15 s pass. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            // Fails the test once the deadline passes instead of waiting forever.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits until the app starts a screen of this class; returns its intent. */
    fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor(cls.simpleName) {
            // nextStartedActivity consumes each intent. Keeping the last non-null one means an
            // intent seen on an earlier poll is still checked, and screens started before the
            // wanted one are passed over.
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: intent
            intent?.component?.className == cls.name
        }
        // Not null here, because waitFor returns only after the class matched.
        return intent!!
    }

    fun <A : Activity> launch(cls: Class<A>): A = Robolectric.buildActivity(cls).setup().get()

    /**
     * Unlike launch, takes an intent so the caller can add extras.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Whether a shown TextView in this view tree has exactly this text. */
    fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    fun Activity.root(): View = window.decorView
}
