/*
 * Robolectric tests of the money screens against TestBackend, signed in as member 100001, whose
 * seeded gold the assertions take to be 500. Each test launches a screen and drives its binding
 * views. It then waits on view-model LiveData or backend state. Finally it checks both the visible
 * result and the backend's records: orders, keys, withdrawals, certifications and shares. setUp
 * resets the test payment switch and the share stub, and tearDown resets the switch again. This
 * stops one test's paid state or installed identity from carrying into the next.
 */
package com.brarebex.driftbottle.activity.account.function

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.pay.PayChannelFactory
import app.utils.CrashReporter
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.activity.settings.InvitedActivity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.After
import org.junit.Assert.assertEquals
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
import com.brarebex.driftbottle.TestBackend.launch
import com.brarebex.driftbottle.TestBackend.waitFor

/** Jobs 26–32: gold, cash-out, ad points, verification, gold tasks, WeChat group, invites (member 100001). */
@RunWith(RobolectricTestRunner::class)
class MoneyTest {

    /**
     * These are getters, not stored values, so each access reads the backend started for the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = TestBackend.backend.state()
    private val me get() = state.member("100001")
    private fun text(res: Int) = app.getString(res)

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("100001")
        PayChannelFactory.testPaid = false
        UMShareAPI.reset()
    }

    @After
    fun tearDown() {
        PayChannelFactory.testPaid = false
        TestBackend.stop()
    }

    /**
     * Advances the main looper by one simulated second so that posted LiveData updates and short
     * delays run before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Opens the verification form and submits it. It returns the activity so the caller can wait
     * on isFinishing or read its dialog.
     */
    private fun verify(name: String, idNumber: String) = launch(MyAuth02Activity::class.java).apply {
        binding.editName.setText(name)
        binding.editNumber.setText(idNumber)
        binding.btnNext.performClick()
    }

    @Test
    fun weChatPayCreditsGoldOnlyWhenPaid() {
        val a = launch(MyGoldPayActivity::class.java)
        // The recharge taps only mean something once the package list has loaded, so the test
        // waits for it first.
        waitFor("coin packages") { (a.adapter?.itemCount ?: 0) > 0 }
        a.binding.btnGoldRecharge.performClick()
        idle()
        // With the terms box unticked, the tap stops at the tip and creates no order.
        assertEquals(text(R.string.tips_check_provisions), a.viewModel.toastData.value)
        assertTrue(state.orders().isEmpty())

        a.binding.checkBox.isChecked = true
        a.binding.btnGoldRecharge.performClick()
        // testPaid is false, so the payment reports failure. The WeChat order is still created,
        // stays unpaid and adds no gold.
        waitFor("pay failed") { a.viewModel.toastData.value == text(R.string.tips_pay_failed) }
        assertEquals("wechat", state.orders().single().channel)
        assertEquals("unpaid", state.orders().single().status)
        assertEquals(500L, me.gold)

        // The second tap creates a second order. With testPaid on, that order is marked paid and
        // its gold is added once, giving 500 plus that order's gold.
        PayChannelFactory.testPaid = true
        a.binding.btnGoldRecharge.performClick()
        waitFor("pay success") { a.viewModel.toastData.value == text(R.string.tips_pay_success) }
        assertEquals(listOf("unpaid", "paid"), state.orders().map { it.status })
        assertEquals(500L + state.orders().last().gold, me.gold)
    }

    @Test
    fun seededKeyCreditsGoldOnce() {
        val a = launch(MyGoldPayActivity::class.java)
        waitFor("key tile") { (a.adapter?.itemCount ?: 0) > 5 }
        // Selecting the last tile switches the button to the exchange label, as the next assertion
        // checks.
        a.adapter!!.onItemClick(a.adapter!!.itemCount - 1)
        assertEquals(text(R.string.text_exchange), a.binding.btnGoldRecharge.text.toString())
        a.binding.checkBox.isChecked = true
        // Each redemption taps the button, fills the dialog that tap opened and confirms it.
        // getLatestDialog is that newest dialog.
        val redeem = { key: String ->
            a.binding.btnGoldRecharge.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.edit_content)!!.setText(key)
            dialog.findViewById<View>(R.id.btn_right)!!.performClick()
        }
        redeem("WELFARE-1000-A")
        waitFor("exchanged") { a.viewModel.toastData.value == text(R.string.tips_exchange_success) }
        // 1500 is the seeded 500 plus the key's credit, and the backend records 100001 as the
        // key's user.
        assertEquals(1500L, me.gold)
        assertEquals("100001", state.welfareKeyUsedBy("WELFARE-1000-A"))

        // Redeeming the same key again is refused with the server's own message, and gold stays at
        // 1500.
        redeem("WELFARE-1000-A")
        waitFor("refused") { a.viewModel.toastData.value == "兑换码已被使用" }
        assertEquals(1500L, me.gold)
    }

    @Test
    fun rewardedVideoAddsPointsUpToCap() {
        // Starting at 195 places the cap between the two claims, so the first is granted and the
        // second refused.
        me.score = 195
        val a = launch(MyTaskActivity::class.java)
        idle()
        // Each task button goes from start, through watching the video, to claiming, and the loop
        // repeats this for both buttons.
        for (button in listOf(a.binding.btnTask02, a.binding.btnTask03)) {
            assertEquals(text(R.string.text_start_task), button.text.toString())
            button.performClick()
            waitFor("video watched") { button.text.toString() == text(R.string.text_get_task) }
            Thread.sleep(1000) // the task buttons ignore a second click within 1 s
            button.performClick()
            idle()
            // A refused claim leaves the button label unchanged and raises a dialog instead, so
            // either outcome ends the wait.
            waitFor("claimed or refused") {
                button.text.toString() == text(R.string.text_done_task) || a.viewModel.dialogData.value != null
            }
        }
        // 195 ≤ 200: the first claim adds 10; at 205 the second is refused.
        assertEquals(205L, me.score)
        assertEquals(R.string.tips_max_score, a.viewModel.dialogData.value?.contentRes)
        assertTrue(a.binding.tvIntegral.text.toString().contains("205"))
    }

    @Test
    fun cashOutNeedsVerificationAndAccount() {
        // With 2000 gold but no verification, the cash-all tap is stopped by the verify-first
        // dialog.
        me.gold = 2000
        var cash = launch(MyCashInfoActivity::class.java)
        waitFor("balance") { cash.binding.tvCurrentCashCoin.text.startsWith("2000") }
        cash.binding.btnCashAll.performClick()
        idle()
        assertEquals(R.string.tips_please_auth_first, cash.viewModel.dialogWithButtonsData.value?.contentRes)

        // Verification and a cash account are the two prerequisites. Each is completed through its
        // own screen before cash-out is tried again.
        val auth = verify("张三", "110105199003071239")
        waitFor("verified") { auth.isFinishing }
        val account = launch(MyCashAccountActivity::class.java)
        idle()
        account.binding.editAccount.setText("zhangsan@example.com")
        account.binding.editName.setText("张三")
        account.binding.btnCommit.performClick()
        waitFor("account saved") { me.cashAccount == "zhangsan@example.com" }

        // A new instance is launched so the screen reads the saved account and balance again.
        cash = launch(MyCashInfoActivity::class.java)
        waitFor("account shown") { cash.binding.tvCurrentAccount.tag == "张三" }
        waitFor("balance") { cash.binding.tvCurrentCashCoin.text.startsWith("2000") }
        cash.binding.btnCashAll.performClick()
        // The confirm dialog's right button submits the withdrawal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right)!!.performClick()
        waitFor("withdrawal") { state.withdrawals().isNotEmpty() }
        // The whole 2000 gold becomes a single withdrawal with status "0", and the balance drops
        // to 0.
        assertEquals("0", state.withdrawals().single().status)
        assertEquals(2000L, state.withdrawals().single().takeGold)
        assertEquals(0L, me.gold)
    }

    @Test
    fun verificationPassesAndThirdTryIsRefused() {
        val status = launch(MyAuth01Activity::class.java)
        idle()
        status.binding.btnCommit.performClick()
        // started captures the intent that opened step 2, so its result can later be handed back
        // to the status screen.
        val step2 = TestBackend.started(MyAuth02Activity::class.java)
        // Two identical submissions pass. The third is refused as too frequent and adds no
        // certification, leaving two.
        repeat(2) {
            val a = verify("张三", "110105199003071239")
            waitFor("verified") { a.isFinishing }
        }
        assertTrue(me.isAuth)
        val third = verify("张三", "110105199003071239")
        idle()
        assertEquals(R.string.tips_auth_frequently, third.viewModel.dialogData.value?.contentRes)
        assertEquals(2, state.certifies().size)
        // Returning RESULT_OK to the status screen makes it switch from the unverified layout to
        // the verified one.
        shadowOf(status).receiveResult(step2, Activity.RESULT_OK, null)
        idle()
        assertEquals(View.VISIBLE, status.binding.layoutDoneAuth.visibility)
        assertEquals(View.GONE, status.binding.layoutUnAuth.visibility)
    }

    @Test
    fun goldTasksOpenWechatGroup() {
        val a = launch(MyGoldTaskActivity::class.java)
        // Waiting on btnTask04's label ensures the task status reply has arrived before the other
        // buttons are checked.
        waitFor("task status") { a.binding.btnTask04.text.toString() == text(R.string.text_go_join) }
        assertEquals(text(R.string.text_start_task), a.binding.btnTask01.text.toString())
        a.binding.btnTask04.performClick()
        // nextStartedActivity takes the intent that the tap started from the shadow application.
        assertEquals(WechatTeamsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun wechatGroupSharesQrCode() {
        // The share stub is given an installed WeChat identity before the screen opens.
        UMShareAPI.setInstalledIdentity(SHARE_MEDIA.WEIXIN, "wx-openid-100001", "海边的阿杰", "")
        val a = launch(WechatTeamsActivity::class.java)
        a.binding.textShare.performClick()
        idle()
        // single also asserts that exactly one share was made. The shared text is used as the
        // failure message.
        val shared = UMShareAPI.sharedItems().single()
        assertTrue(shared, shared.startsWith("WEIXIN") && shared.contains("wechat/yzq.jpeg"))
    }

    @Test
    fun inviteCopiesIdAndSharesLink() {
        UMShareAPI.setInstalledIdentity(SHARE_MEDIA.WEIXIN, "wx-openid-100001", "海边的阿杰", "")
        val a = launch(InvitedActivity::class.java)
        assertTrue(a.binding.tvId.text.endsWith("100001"))
        a.binding.btnCopy.performClick()
        // tvId only has to end with the id, but the clipboard must hold exactly the id.
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("100001", clip.getItemAt(0).text.toString())

        a.binding.btnInvited.performClick()
        waitFor("share board") { ShadowDialog.getLatestDialog() is AlertDialog }
        // Item 0 of the share board is chosen, and the shared text must carry the backend's invite
        // page address.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        waitFor("shared") { UMShareAPI.sharedItems().isNotEmpty() }
        assertTrue(UMShareAPI.sharedItems().single().contains(TestBackend.backend.url() + "share/invite.html"))
    }
}
