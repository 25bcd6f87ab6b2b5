/*
 * Robolectric tests of the settings screens against TestBackend, which is started and signed in as
 * member 100001 before each test and stopped after it. Each test opens a screen with open, drives
 * its views directly and then uses waitFor to poll until the asynchronous result appears. That
 * result is checked as backend state, stored files, SPUtil preferences, shown dialogs and toasts,
 * or the next started activity. Dialog and toast text is read from Robolectric's shadows of the
 * latest one shown.
 */
package com.brarebex.driftbottle.activity.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.utils.CrashReporter
import app.utils.SPUtil
import app.utils.ThemeUtils
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.activity.MainActivity
import com.brarebex.driftbottle.activity.login.SignInActivity
import com.brarebex.driftbottle.activity.youngman.YoungMan02Activity
import com.brarebex.driftbottle.activity.youngman.YoungMan03Activity
import com.brarebex.driftbottle.activity.youngman.YoungManLockActivity
import com.brarebex.driftbottle.activity.youngman.YoungManUnlockActivity
import com.brarebex.driftbottle.activity.youngman.YoungModeManager
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.databinding.ActivityYoungMan02Binding
import com.brarebex.driftbottle.databinding.LayoutQaBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.SessionManager
import java.io.File
import java.time.Duration
import com.brarebex.driftbottle.TestBackend.open
import com.brarebex.driftbottle.TestBackend.started
import com.brarebex.driftbottle.TestBackend.waitFor

/** Jobs 35–41: feedback, help/FAQ, night mode, about/update, closing the account, teen mode (member 100001). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Both are getters, so each use reads the current application and the current backend state.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = TestBackend.backend.state()

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("100001")
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * Null while no dialog is shown or once the latest one is dismissed, so waitFor keeps polling.
     * The text is read from the dialog's tv_title.
     */
    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    /** The latest toast's text: the app's own toast view (layout_toast) or a plain toast. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /**
     * The !! fails the test when the latest dialog has no view with this id.
     */
    private fun clickDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()

    /**
     * Opens the feedback screen with response_type 1, fills in the text and submits it through the
     * action bar's right button.
     */
    private fun feedback(text: String) = open(ResponseActivity::class.java,
        Intent(app, ResponseActivity::class.java).putExtra("response_type", 1)).apply {
        binding.editContent.setText(text)
        binding.layoutActionBar.tvRight.performClick()
    }

    @Test
    fun feedbackReachesChatOutboxAndStorage() {
        feedback("捡不到瓶子")
        // The feedback reaches chat with a "[反馈]" prefix before the text.
        waitFor("the feedback message") { state.chatOutbox().any { it.content.contains("[反馈]捡不到瓶子") } }
        // Walks everything under filesDir/oss and expects exactly one response.txt. It must lie
        // under a response/ folder and hold the text as a JSON "content" field.
        val stored = File(app.filesDir, "oss").walk().filter { it.name == "response.txt" }.toList()
        assertEquals(1, stored.size)
        assertTrue(stored[0].path.contains("response/"))
        assertTrue(stored[0].readText().contains("\"content\":\"捡不到瓶子\""))
        waitFor("the success dialog") { dialogText() == app.getString(R.string.tips_response_success) }
    }

    @Test
    fun emptyFeedbackIsRefused() {
        feedback("")
        waitFor("the refusal") { dialogText() == app.getString(R.string.tips_response_failed_no_content) }
        // Checked after the refusal dialog appears, so an empty submission must not have sent
        // anything to chat.
        assertTrue(state.chatOutbox().isEmpty())
    }

    @Test
    fun faqSearchFindsSeededQuestion() {
        val help = open(HelpActivity::class.java)
        // Waits for the FAQ entries to load before searching. The search below filters at once,
        // since the count is asserted with no wait.
        waitFor("the FAQ") { help.binding.layoutContent.childCount > 0 }
        help.binding.editSearch.setText("充值")
        assertEquals(1, help.binding.layoutContent.childCount)
        // The query word is not in this title, so the match has to come from other text of the
        // entry.
        assertEquals("金币有什么用？", LayoutQaBinding.bind(help.binding.layoutContent.getChildAt(0)).tvTitle.text.toString())
    }

    @Test
    fun settingsHubShowsNewVersionDotAndStoredDocument() {
        // The configured server version 1.3.6 is what makes the hub show its new-version dot.
        state.setConfig("version", "1.3.6")
        val hub = open(SettingsActivity::class.java)
        waitFor("the version dot") { hub.binding.viewVersionOval.isShown }
        hub.binding.layoutUserAgreement.performClick()
        // started returns the intent the hub launched, so the document screen opens with the hub's
        // own extras.
        val html = open(HtmlActivity::class.java, started(HtmlActivity::class.java))
        waitFor("the document") {
            shadowOf(html.binding.webView).lastLoadDataWithBaseURL?.data?.contains("欢迎使用漂流瓶") == true
        }
    }

    @Test
    fun allowChatSwitchReachesServer() {
        val screen = open(SettingsNormalActivity::class.java)
        // Waits until the stored setting has loaded as on, so the click below turns it off and the
        // server then records allowChat as 0.
        waitFor("the stored setting") { screen.binding.animAllowChat.isChecked }
        screen.binding.layoutAllowChat.performClick()
        waitFor("the server") { state.member("100001").allowChat == 0 }
    }

    @Test
    fun nightModePersistsAndApplies() {
        val screen = open(NightModeActivity::class.java)
        screen.binding.layoutNightModeYes.performClick()
        screen.binding.layoutActionBar.tvRight.performClick()
        waitFor("the reload question") { dialogText() == app.getString(R.string.tips_need_reload_app) }
        clickDialog(R.id.btn_right)
        // The choice must be stored (night_mode 1), applied to AppCompatDelegate and ThemeUtils,
        // and shown again as selected on a fresh screen.
        assertEquals(1, SPUtil.get("night_mode", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(ThemeUtils.isNightMode())
        assertTrue(open(NightModeActivity::class.java).binding.tvNightModeYes.isSelected)
    }

    @Test
    fun aboutShowsNewerVersionAndHandsApkToInstaller() {
        state.setConfig("version", "1.3.6")
        val about = open(AboutActivity::class.java)
        about.binding.layoutCheckVersion.performClick()
        waitFor("the update dialog") { dialogText()?.contains("1.3.6") == true }
        clickDialog(R.id.btn_right)
        waitFor("the installer") {
            // The APK goes to the installer as a content URI: a file URI would be refused.
            shadowOf(app).nextStartedActivity?.let {
                // The downloaded file is named after the new version, under an apk folder.
                it.action == Intent.ACTION_VIEW && it.data!!.scheme == "content" && it.data!!.path!!.endsWith("apk/1.3.6.apk")
            } == true
        }
    }

    @Test
    fun closingTheAccountMakesNextSignInFail() {
        val screen = open(AccountCancellationActivity::class.java)
        // During the countdown the close button stays disabled.
        waitFor("the countdown") { screen.binding.tvCancellation.text.contains("10s") }
        assertFalse(screen.binding.layoutCancellation.isEnabled)
        // Moves the main looper's clock 12 seconds ahead, past the 10-second countdown, which
        // enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertTrue(screen.binding.layoutCancellation.isEnabled)
        screen.binding.layoutCancellation.performClick()
        waitFor("the confirm dialog") { dialogText() == app.getString(R.string.tips_ask_close_success) }
        clickDialog(R.id.btn_single)
        // An empty stored token is taken as the sign-out after closing.
        waitFor("sign-out") { SPUtil.get(SessionManager.KEY_TOKEN, "").isEmpty() }
        assertTrue(state.member("100001").closed)

        // Signs in again with the closed member's phone and password. The privacy tick is set
        // first so the attempt reaches the server.
        open(SignInActivity::class.java).binding.apply {
            imageTipsPrivacy.performClick()
            editTelPhone.setText("13800000001")
            editPassword.setText("test1234")
            btnNext.performClick()
        }
        waitFor("the refusal") { toast() == "该账号已注销" }
        assertEquals("", SPUtil.get(SessionManager.KEY_TOKEN, ""))
    }

    /**
     * Puts one digit of the PIN into each of the four boxes. The confirm screen uses the same
     * binding type, so it is filled the same way.
     */
    private fun ActivityYoungMan02Binding.type(pin: String) =
        listOf(etPin0, etPin1, etPin2, etPin3).forEachIndexed { i, box -> box.setText(pin[i].toString()) }

    @Test
    fun teenModePinMustMatchLocksAndUnlocks() {
        open(YoungMan02Activity::class.java).binding.type("1234")
        val confirm = open(YoungMan03Activity::class.java, started(YoungMan03Activity::class.java))
        confirm.binding.type("1235")
        // Runs the posted work so the mismatch toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.young_man_pin_mismatch), toast())
        assertFalse(YoungModeManager.isEnabled())

        confirm.binding.type("1234")
        assertTrue(YoungModeManager.isEnabled())
        val lock = open(YoungManLockActivity::class.java, started(YoungManLockActivity::class.java))
        // The lock screen must ignore Back and stay open while teen mode is on.
        lock.onBackPressedDispatcher.onBackPressed()
        assertFalse(lock.isFinishing)

        lock.binding.btnCloseMode.performClick()
        val unlock = open(YoungManUnlockActivity::class.java, started(YoungManUnlockActivity::class.java))
        // A wrong PIN (9999) must leave teen mode on, and the right one (1234) must turn it off.
        listOf(unlock.binding.etPin0, unlock.binding.etPin1, unlock.binding.etPin2, unlock.binding.etPin3)
            .forEachIndexed { i, box -> box.setText("9999"[i].toString()) }
        assertTrue(YoungModeManager.isEnabled())
        listOf(unlock.binding.etPin0, unlock.binding.etPin1, unlock.binding.etPin2, unlock.binding.etPin3)
            .forEachIndexed { i, box -> box.setText("1234"[i].toString()) }
        assertFalse(YoungModeManager.isEnabled())
        // Looks for the start of MainActivity after unlocking.
        started(MainActivity::class.java)
    }
}
