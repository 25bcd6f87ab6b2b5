/*
 * Checks that SettingsActivity's exit-account action shows the confirm dialog with the view
 * model's texts, and that cancelling it changes nothing. setUp starts TestBackend and signs in a
 * user before each test, so a stored token exists to compare against. After the click, the main
 * looper is idled so the posted dialog appears. Its title and button texts are then compared with
 * the string resources.
 */
package com.brarebex.driftbottle.base

import android.os.Looper
import android.widget.TextView
import app.utils.SPUtil
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.activity.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.SessionManager

/** The Payload a view model posts (BaseViewModel.showOkCancelDialog) reaches its BaseActivity's dialog. */
@RunWith(RobolectricTestRunner::class)
class BaseDialogPayloadTest {

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("100001")
    }

    @After
    fun tearDown() = TestBackend.stop()

    @Test
    fun exitAccountDialogShowsTheViewModelsTextsAndCancelKeepsTheSession() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The token is read before any click, so the comparison after cancelling shows the session
        // was neither cleared nor replaced. The default "" means a missing key reads as empty.
        val token = SPUtil.get(SessionManager.KEY_TOKEN, "")

        settings.onExitAccountClick(null)
        // Idling runs the queued main-thread work, so the dialog is showing before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(settings.getString(R.string.tips_exit_account), dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(settings.getString(R.string.cancel), dialog.findViewById<TextView>(R.id.btn_left)!!.text.toString())
        assertEquals(settings.getString(R.string.ok), dialog.findViewById<TextView>(R.id.btn_right)!!.text.toString())

        // btn_left carries the cancel text, as asserted above.
        dialog.findViewById<TextView>(R.id.btn_left)!!.performClick()
        // Idling again lets the dismissal and any follow-up work run before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(token, SPUtil.get(SessionManager.KEY_TOKEN, ""))
        assertFalse(settings.isFinishing)
    }
}
