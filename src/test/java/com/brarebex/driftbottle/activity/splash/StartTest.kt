/*
 * Robolectric tests of the app's start path, each launching SplashActivity the way the launcher
 * would and then checking which screen or dialog follows. setUp starts TestBackend before every
 * test and tearDown stops it after, so each test begins with fresh backend state. With no saved
 * session, the consent dialog appears, and accepting it stores allow_security and starts
 * OneKeySignInActivity. When TestBackend.signIn has run first, the splash starts MainActivity,
 * which the test then builds from the recorded intent to check its four tabs. An expired token
 * leads to the token-error dialog instead.
 */
package com.brarebex.driftbottle.activity.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.utils.SPUtil
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.activity.MainActivity
import com.brarebex.driftbottle.activity.login.OneKeySignInActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.brarebex.driftbottle.TestBackend.waitFor

/** Job 42 and the start path: consent on first run, then the saved session decides the screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() = TestBackend.stop()

    private fun startSplash(): Activity {
        // The launch intent comes from the manifest's launcher entry, and the assertion on the
        // next line fails the test unless that entry is SplashActivity, so the tests exercise the
        // real entry point.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // whatever the splash does on start has begun by the time this returns.
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /**
     * Robolectric records started activities instead of launching them. nextStartedActivity
     * removes the head of that queue, so each poll can consume one intent.
     */
    private fun waitForStarted(cls: Class<*>): Intent {
        var started: Intent? = null
        waitFor(cls.simpleName) {
            // The elvis operator keeps the last intent seen when the queue is empty, so the
            // started intent is not lost between polls.
            started = shadowOf(app).nextStartedActivity ?: started
            started?.component?.className == cls.name
        }
        // The loop can only succeed with started pointing at cls, so the non-null assertion holds
        // on success.
        return started!!
    }

    @Test
    fun firstStartShowsConsentThenSignIn() {
        startSplash()
        waitFor("consent dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val consent = ShadowDialog.getLatestDialog()
        assertNotNull(consent.findViewById(AppResources.id.tv_content))
        // btn_right is the button that accepts; the next two steps check that it leads to sign-in
        // and stores the consent.
        consent.findViewById<android.view.View>(AppResources.id.btn_right)!!.performClick()

        waitForStarted(OneKeySignInActivity::class.java)
        // The default false means a missing key also fails this check.
        assertTrue(SPUtil.get("allow_security", false))
    }

    @Test
    fun savedTokenReachesMainWithFourTabs() {
        // Signing in before the splash starts means the saved session exists when the splash
        // checks for it.
        TestBackend.signIn("100001")
        startSplash()
        val intent = waitForStarted(MainActivity::class.java)

        // Nothing launches the recorded intent, so the test builds MainActivity from it. Idling
        // the main looper runs queued work, such as tab setup, before the tabs are read.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<TabLayout>(AppResources.id.tab_layout)!!
        val titles = (0 until tabs.tabCount).map {
            // Each tab must have a custom view containing tv_title; a tab without one fails on the
            // non-null assertion.
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(AppResources.id.tv_title)!!.text.toString()
        }
        // Order matters: find, dynamic, chat, me.
        assertEquals(listOf(AppResources.string.find, AppResources.string.dynamic, AppResources.string.chat, AppResources.string.me).map { app.getString(it) }, titles)
        assertEquals(4, main.findViewById<ViewPager>(AppResources.id.view_pager)!!.adapter!!.count)
    }

    @Test
    fun expiredTokenShowsTokenError() {
        // The token is expired on the backend after it has been saved locally, so the splash
        // starts with a session the server rejects.
        val token = TestBackend.signIn("100001")
        TestBackend.backend.expireToken(token)
        startSplash()

        // The dialog is recognised by its title text, not just by being shown.
        waitFor("token-error dialog") {
            ShadowDialog.getLatestDialog()?.let { d ->
                d.isShowing && d.findViewById<TextView>(AppResources.id.tv_title)?.text == app.getString(AppResources.string.tips_token_error)
            } == true
        }
    }
}
