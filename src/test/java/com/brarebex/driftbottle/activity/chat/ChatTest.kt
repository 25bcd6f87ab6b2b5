/*
 * Robolectric tests of private chat. Each test signs in a member and opens a conversation the way
 * the app does. It then acts through the input bar or the plugin board. Finally it checks the
 * SDK's history, the backend's gold and records, and what the message list shows. Every activity
 * started through launch is kept in screens so tearDown can destroy it. tearDown then logs the
 * chat client out before the backend stops. chatReady lives in the companion so it outlives a
 * single test instance.
 */
package com.brarebex.driftbottle.activity.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.aliyun.oss.FileDownloader
import app.chat.provider.RongYunHelper
import app.utils.CrashReporter
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.db.GreetDao
import com.brarebex.driftbottle.activity.account.function.MyGoldPayActivity
import com.brarebex.driftbottle.activity.account.function.MyUserTagActivity
import com.brarebex.driftbottle.rongyun.GiftMessage
import com.brarebex.driftbottle.rongyun.GreetNotShowMessage
import com.brarebex.driftbottle.rongyun.UserTagMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 13, 14, 16, 18: conversation, gifts, tags, greetings (chat costs 10 gold for men). */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = TestBackend.backend.state()

    @Before
    fun setUp() {
        TestBackend.start()
        CrashReporter.recordLocale() // what the splash does before any other screen
    }

    /** Screens closed and the chat store dropped, as at sign-out. */
    @After
    fun tearDown() {
        // Every screen launched through launch is driven through pause, stop and destroy before
        // the chat client logs out.
        screens.forEach { it.pause().stop().destroy() }
        RongIMClient.getInstance().logout()
        TestBackend.stop()
    }

    private val screens = ArrayList<ActivityController<*>>()

    /** Signs in and connects the chat SDK as the main screen does. */
    private fun signIn(id: String) {
        // The order matters: the session is stored first, the SDKs are initialised from it, and
        // then the chat client connects.
        TestBackend.signIn(id)
        BottleApplication.initSdks() // what the app does at start once consent is stored
        // init runs only while chatReady is false, but connect runs on every sign-in. Switching
        // members within a test therefore reconnects as the new member.
        if (!chatReady) RongYunHelper.init(app)
        chatReady = true
        RongYunHelper.connect(null)
    }

    /**
     * Polls cond, advancing the main looper by 100 ms and sleeping 20 ms of real time on each
     * pass. It fails after 15 s of wall time, naming what it waited for.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun <A : Activity> launch(cls: Class<A>, intent: Intent): A {
        // Checks that the started intent targets cls, because buildActivity would accept an intent
        // meant for a different screen.
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().get()
    }

    /** The chat with 100002 (or another member), opened the way the app opens a conversation. */
    private fun openChat(id: String = "100002", name: String = "小鱼儿"): ChatDetailActivity {
        RongYunHelper.startConversation(app, id, name)
        // The intent comes from the activity started by startConversation, so the screen receives
        // the same extras the app passes.
        val chat = launch(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        // The conversation fragment having a view means the input bar and the message list exist.
        waitFor("conversation") { chat.supportFragmentManager.findFragmentByTag(ChatDetailActivity.TAG)?.view != null }
        return chat
    }

    private fun extension(chat: ChatDetailActivity) =
        (chat.supportFragmentManager.findFragmentByTag(ChatDetailActivity.TAG) as MyConversationFragment).rongExtension

    /** Types the text in the input bar and taps send. */
    private fun send(chat: ChatDetailActivity, text: String) {
        extension(chat).inputEditText.setText(text)
        extension(chat).findViewById<View>(io.rong.imkit.R.id.rc_send_toggle)!!.performClick()
    }

    private fun clickPlugin(chat: ChatDetailActivity, title: Int): Intent {
        // Every child of the plugin board is cast to TextView. The one whose text is the title is
        // clicked, and first throws if none matches.
        val board = extension(chat).pluginBoard.rootView as ViewGroup
        (0 until board.childCount).map { board.getChildAt(it) as TextView }
            .first { it.text == app.getString(title) }.performClick()
        return shadowOf(chat).nextStartedActivity
    }

    /**
     * The private conversation's history as the chat client returns it. It serves as the record of
     * what was actually sent.
     */
    private fun sent(id: String = "100002"): List<MessageContent> =
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, id).map { it.content }

    /**
     * Searches the view tree depth first for any TextView containing text.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString().contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun gold(id: String) = state.member(id).gold

    @Test
    fun textCostsTheChatPriceAndShows() {
        signIn("100001")
        val chat = openChat()
        send(chat, "你好呀")
        waitFor("text sent") { sent().any { it is TextMessage && it.content == "你好呀" } }
        // A text costs 100001 ten gold, so the seeded 500 becomes 490.
        assertEquals(490L, gold("100001"))
        waitFor("text shown") { shows(chat.findViewById<View>(io.rong.imkit.R.id.rc_message_list)!!, "你好呀") }
    }

    /** A flagged text reaches the partner as the check's tip; the masking rules the app loads hide numbers. */
    @Test
    fun partnerSeesCheckTipForFlaggedTextAndMaskedNumber() {
        signIn("100002")
        runBlocking { FileDownloader.start().first() } // as after sign-in: the masking rules
        val chat = openChat("100001", "海边的阿杰")
        send(chat, "加微信聊吧")
        waitFor("text sent") { sent("100001").any { it is TextMessage } }
        // The flagged message as stored on the sender's side is replayed to the partner below.
        val flagged = sent("100001").first { it is TextMessage }
        // The backend's outbox receives a notice carrying the sent text with a chat prefix.
        assertTrue(state.chatOutbox().any { it.content.contains("[聊天]加微信聊吧") }) // the customer-service notice

        // Signing in as 100001 reconnects the chat client as the receiving member.
        signIn("100001")
        RongIMClient.getInstance().simulateReceive("100002", flagged)
        RongIMClient.getInstance().simulateReceive("100002", TextMessage.obtain("我的电话13812345678"))
        val list = openChat().findViewById<View>(io.rong.imkit.R.id.rc_message_list)!!
        // Both texts must appear transformed: the flagged one as the check tip, and the phone
        // number with all eleven digits starred.
        waitFor("texts shown") { shows(list, "疑似违规内容") && shows(list, "我的电话***********") }
        // Neither original string may appear anywhere in the list.
        assertFalse(shows(list, "加微信") || shows(list, "13812345678"))
    }

    @Test
    fun tooLittleGoldRefusesAndPromptsRecharge() {
        // 100003 holds too little gold, so the send is refused before anything reaches the
        // history, and the balance stays at 5.
        signIn("100003")
        val chat = openChat()
        send(chat, "在吗")
        waitFor("recharge prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(sent().none { it is TextMessage })
        assertEquals(5L, gold("100003"))
        // The dialog's right button leads to the gold purchase screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRight)!!.performClick()
        assertEquals(MyGoldPayActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
    }

    @Test
    fun giftIsChargedAndItsMessageShows() {
        signIn("100001")
        val chat = openChat()
        val gifts = launch(GiftActivity::class.java, clickPlugin(chat, R.string.text_send_gift))
        waitFor("gift list") { (gifts.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        (gifts.binding.recyclerView.adapter as GiftActivity.GiftAdapter).onItemClick(0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right)!!.performClick()
        waitFor("gift message") { sent().any { it is GiftMessage } }
        // The gift costs 10, so 500 − 10 = 490, which matches the backend's single gift record.
        assertEquals(490L, gold("100001"))
        assertEquals(10L, state.giftSends().single().gold)
        waitFor("gift shown") { shows(chat.findViewById<View>(io.rong.imkit.R.id.rc_message_list)!!, "玫瑰") }
    }

    @Test
    fun receivedGreetingShowsInHistoryAndReplyOpensChat() {
        signIn("100002")
        // The greeting's timestamp is in seconds, from milliseconds divided by 1000. Receiving it
        // as 100001 from 100002 stores it in GreetDao.
        val greet = GreetNotShowMessage.obtain("100001", "你好，交个朋友吧", System.currentTimeMillis() / 1000)
        signIn("100001")
        RongIMClient.getInstance().simulateReceive("100002", greet)
        waitFor("greeting stored") { runBlocking { GreetDao.getGreets() }.isNotEmpty() }
        val history = launch(GreetHistoryActivity::class.java, Intent(app, GreetHistoryActivity::class.java))
        waitFor("greeting listed") { (history.binding.layoutData.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // idle lets the RecyclerView lay out its rows so that getChildAt(0) exists.
        shadowOf(Looper.getMainLooper()).idle()
        val row = history.binding.layoutData.recyclerView.getChildAt(0)
        assertTrue(shows(row, "你好，交个朋友吧"))
        row.findViewById<View>(R.id.btn_make_message)!!.performClick()
        val reply = shadowOf(history).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, reply.component?.className)
        // The reply button opens the chat with the greeting's sender as targetId.
        assertEquals("100002", reply.getStringExtra("targetId"))
    }

    @Test
    fun chosenTagIsSentAsTagMessage() {
        signIn("100001")
        val chat = openChat()
        val tags = launch(MyUserTagActivity::class.java, clickPlugin(chat, R.string.text_user_tag))
        val list = tags.userTagFragment.binding.recyclerView
        waitFor("tag list") { (list.adapter?.itemCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // The name is read before the click so it can be compared with the tag message that gets
        // sent.
        val name = list.getChildAt(0).findViewById<TextView>(R.id.tv_tag_name)!!.text.toString()
        (list.adapter as UserTagFragment.UserTagAdapter).onItemClick(0)
        waitFor("tag message") { sent().any { it is UserTagMessage } }
        assertEquals(name, (sent().first { it is UserTagMessage } as UserTagMessage).tagName)
        // A tag is charged like a text, leaving 490.
        assertEquals(490L, gold("100001"))
    }

    companion object {
        private var chatReady = false
    }
}
