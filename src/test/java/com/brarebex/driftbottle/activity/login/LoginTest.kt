/*
 * Robolectric tests of the sign-in flows against TestBackend, using the carrier-token, share and
 * chat stubs that the tests control. Screens are opened with open, the intent each screen starts
 * is taken with started, and results are handed back by hand with returnResult. Success is judged
 * by the backend session behind the stored token, not only by which screen opens next. setUp
 * stores allow_security as true. tearDown clears the carrier token and the share identity.
 */
package com.brarebex.driftbottle.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import app.utils.CrashReporter
import app.utils.SPUtil
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.activity.MainActivity
import com.brarebex.driftbottle.activity.settings.SettingsActivity
import com.brarebex.driftbottle.activity.splash.SplashActivity
import com.brarebex.driftbottle.obj.ThirdObj
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.rong.imkit.RongIM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.SessionManager
import java.time.Duration
import java.time.LocalDate
import com.brarebex.driftbottle.TestBackend.open
import com.brarebex.driftbottle.TestBackend.started
import com.brarebex.driftbottle.TestBackend.waitFor

/** Jobs 1–5: one-key sign-in and registration, password sign-in, password reset, log out. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = TestBackend.backend.state()

    @Before
    fun setUp() {
        TestBackend.start()
        SPUtil.putValue("allow_security", true)
        CrashReporter.recordLocale() // what the splash does before any other screen
    }

    @After
    fun tearDown() {
        PhoneNumberAuthHelper.setCarrierToken(null)
        UMShareAPI.reset()
        TestBackend.stop()
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private fun returnResult(from: Activity, to: Activity, request: Intent) =
        shadowOf(to).receiveResult(request, shadowOf(from).resultCode, shadowOf(from).resultIntent)

    /**
     * Ticks the privacy tip first, then fills in phone and password and taps next. It returns the
     * screen for later checks.
     */
    private fun signIn(phone: String, password: String): SignInActivity = open(SignInActivity::class.java).apply {
        binding.imageTipsPrivacy.performClick()
        binding.editTelPhone.setText(phone)
        binding.editPassword.setText(password)
        binding.btnNext.performClick()
    }

    /**
     * Looks up the stored token in the backend. The result is null when no session matches,
     * including when the token is empty.
     */
    private fun signedInMember(): String? = state.session(SPUtil.get(SessionManager.KEY_TOKEN, ""))?.memberId

    @Test
    fun registerThroughSignUpStepsLandsSignedIn() {
        PhoneNumberAuthHelper.setCarrierToken("onekey-new") // carrier number 13800000099, no account yet
        open(OneKeySignInActivity::class.java)
        val up1Intent = started(SignUp01Activity::class.java)
        // Step 1 is filled in from the carrier number.
        val up1 = open(SignUp01Activity::class.java, up1Intent)
        assertEquals("13800000099", up1.binding.editTelPhone.text.toString())
        up1.binding.editPassword.setText("secret77")
        up1.binding.btnNext.performClick()

        val up2Intent = started(SignUp02Activity::class.java)
        val up2 = open(SignUp02Activity::class.java, up2Intent)
        up2.binding.editInvite.setText("AB12CD34")
        up2.binding.btnNext.performClick()
        val up3Intent = started(SignUp03Activity::class.java)
        val up3 = open(SignUp03Activity::class.java, up3Intent)
        up3.binding.imageWoman.performClick()
        up3.binding.btnNext.performClick()
        val up4Intent = started(SignUp04Activity::class.java)
        val up4 = open(SignUp04Activity::class.java, up4Intent)
        val location = up4.binding.tvLocation.text.toString()
        val tips = up4.binding.tvTips.text as Spanned
        // The tips text holds exactly one clickable span. Clicking it picks a random region, so
        // the location text must change.
        tips.getSpans(0, tips.length, ClickableSpan::class.java).single().onClick(up4.binding.tvTips) // "random"
        waitFor("a random region") { up4.binding.tvLocation.text.toString() != location }
        up4.binding.btnNext.performClick()

        // Results are passed back from the last step to the first, in the order in which each
        // screen finishes.
        returnResult(up4, up3, up4Intent)
        returnResult(up3, up2, up3Intent)
        returnResult(up2, up1, up2Intent)
        // After the steps, the app signs in automatically and reaches the main screen.
        open(SignInActivity::class.java, started(SignInActivity::class.java)) // automatic sign-in
        started(MainActivity::class.java)

        val member = state.memberByPhone("13800000099")
        // imageWoman was chosen and is stored as gender "2". The invite code and a six-digit
        // region id are stored with the member.
        assertEquals("2", member.gender)
        assertEquals("AB12CD34", member.invitationId)
        assertTrue(member.regionId.matches(Regex("\\d{6}")))
        assertEquals(member.id, signedInMember())
    }

    @Test
    fun registrationBirthdayIsAtLeast18YearsBack() {
        // generateBirthday is random, so it is sampled 20000 times. No result may be later than
        // today minus 18 years.
        val latest = LocalDate.now().minusYears(18)
        val model = SignUp01ViewModel()
        repeat(20_000) { assertFalse(LocalDate.parse(model.generateBirthday()).isAfter(latest)) }
    }

    @Test
    fun oneKeySignInOfKnownNumberReachesMain() {
        PhoneNumberAuthHelper.setCarrierToken("onekey-100001") // carrier number 13800000001
        open(OneKeySignInActivity::class.java)
        started(MainActivity::class.java)
        assertEquals("100001", signedInMember())
    }

    @Test
    fun unknownWeChatLeadsToSignUp() {
        val screen = open(SignInActivity::class.java)
        screen.binding.imageTipsPrivacy.performClick()
        screen.binding.btnWithWx.performClick()
        // With no WeChat identity installed, the tap ends in the not-supported toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(AppResources.string.tips_third_login_not_support), screen.viewModel.toastData.value)

        UMShareAPI.setInstalledIdentity(SHARE_MEDIA.WEIXIN, "wx-openid-new", "微信用户", "http://127.0.0.1:1/icon.png")
        screen.binding.btnWithWx.performClick()
        // An unknown openid has no member, so the flow goes to sign-up, carrying the third-party
        // identity in the intent.
        val up1 = open(SignUp01Activity::class.java, started(SignUp01Activity::class.java))
        assertEquals("wx-openid-new", up1.intent.getParcelableExtra<ThirdObj>("third_obj")!!.wechatOpenid)
        assertTrue(up1.binding.editVerify.isShown) // a WeChat identity registers with an SMS code
    }

    @Test
    fun signInWithPhoneAndPassword() {
        signIn("13800000001", "test1234")
        started(MainActivity::class.java)
        assertEquals("100001", signedInMember())
        // Password sign-in also stores a chat token.
        assertTrue(SPUtil.get(SessionManager.KEY_CHAT_TOKEN, "").isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val screen = signIn("13800000001", "wrong-pass")
        // The toast shows the server's own message text, and no session is created.
        waitFor("the server's message") { screen.viewModel.toastData.value == "手机号或密码错误" }
        assertNull(signedInMember())
    }

    @Test
    fun emptyPhoneIsRefusedBeforeAnyRequest() {
        val screen = signIn("", "test1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(AppResources.string.tips_tel_not_matcher), screen.viewModel.toastData.value)
        assertNull(screen.viewModel.flagData.value) // loading never started: no request was made
    }

    @Test
    fun resetPasswordWithSmsCodeThenSignIn() {
        val screen = open(SignInActivity::class.java)
        screen.binding.imageTipsPrivacy.performClick()
        screen.binding.editTelPhone.setText("13800000002")
        screen.binding.tvForgetPassword.performClick()
        val reset = open(ResetPasswordActivity::class.java, started(ResetPasswordActivity::class.java))
        reset.binding.tvGetVerify.performClick()
        // The code is read from the backend's SMS log for the forget_pwd purpose and then typed
        // into the form.
        waitFor("the SMS code") { state.lastSmsCode("13800000002", "forget_pwd") != null }
        waitFor("the countdown") { !reset.binding.tvGetVerify.isEnabled }

        reset.binding.editVerify.setText(state.lastSmsCode("13800000002", "forget_pwd"))
        reset.binding.editPassword.setText("fresh999")
        reset.binding.imagePasswordEye.performClick() // shown
        reset.binding.imagePasswordEye.performClick() // hidden again
        // Toggling the eye twice returns the field to a password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, reset.binding.editPassword.inputType)
        // With auto sign-in checked, the reset leads through SignInActivity to the main screen,
        // signed in as 100002.
        reset.binding.checkAutoSignIn.isChecked = true
        reset.binding.btnNext.performClick()
        open(SignInActivity::class.java, started(SignInActivity::class.java))
        started(MainActivity::class.java)
        assertEquals("100002", signedInMember())
    }

    @Test
    fun logoutReturnsToSignIn() {
        TestBackend.signIn("100001")
        val settings = open(SettingsActivity::class.java)
        // A null view is passed as the click source, and the handler first shows a confirm dialog.
        settings.onExitAccountClick(null)
        waitFor("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(AppResources.id.btn_right)!!.performClick()

        // Confirming clears the stored token and the chat client's current user.
        assertEquals("", SPUtil.get(SessionManager.KEY_TOKEN, ""))
        assertNull(RongIM.getInstance().currentUserId)
        open(SplashActivity::class.java, started(SplashActivity::class.java))
        open(OneKeySignInActivity::class.java, started(OneKeySignInActivity::class.java)) // carrier login unavailable
        started(SignInActivity::class.java)
    }
}
