/*
 * Exercises the feed, posting, commenting and deleting against the backend replacement, signed in
 * as 100001, with the feed filter stored before any screen opens. Posts are written in one of two
 * ways. One is the post screen, tapped with real touch events so that a disabled send button stays
 * inert. The other is postAs, which goes straight through ApiFlow with Base64 text and the app's
 * own image encoding. Tests call signIn again to act as author and then as reader, and check both
 * what the screens show, through shows on the decor view, and what the backend stored.
 */
package com.brarebex.driftbottle.activity.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import api.ApiFlow
import app.utils.ActivityLauncher
import app.utils.CrashReporter
import app.utils.SPUtil
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.activity.MainActivity
import com.brarebex.driftbottle.base.BottleApplication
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.brarebex.driftbottle.TestBackend.root
import com.brarebex.driftbottle.TestBackend.shows
import com.brarebex.driftbottle.TestBackend.waitFor

/** Jobs 19–22: the feed, posting, comments with their notices, deleting a post. */
@RunWith(RobolectricTestRunner::class)
class DynamicTest {

    private val state get() = TestBackend.backend.state()

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("100001")
        SPUtil.putValue("dynamic_filter", 1) // the feed's filter: posts only
    }

    @After
    fun tearDown() = TestBackend.stop()

    /** A finger's tap, which (unlike performClick) a disabled view ignores. */
    private fun tap(view: View) {
        // Down and up share one timestamp at point (1,1); together they make a click only if the
        // view is enabled.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0))
        // Idles so the click's handler runs before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A post by the signed-in member, stored through the app's own encoding. */
    private fun postAs(text: String): Int = runBlocking {
        // The custom data comes from the same encoder the app uses, with no images, so the post
        // matches what the app would send.
        val custom = DynamicDetailRepository.encodeImages(7, emptyList(), null, null)
        // The text is Base64 with NO_WRAP, and the new post's id is read from the response's data.
        ApiFlow().createDynamic("", Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP), custom).first().data.id
    }

    @Test
    fun postedTextAppearsInFeed() {
        val post = Robolectric.buildActivity(DynamicPostActivity::class.java).setup().get()
        post.findViewById<EditText>(AppResources.id.edit_content)!!.setText("今天捡到一个漂流瓶")
        // tap rather than performClick, so the button's enabled state is honoured.
        tap(post.findViewById<View>(AppResources.id.tv_right)!!)
        waitFor("post screen to finish") { post.isFinishing }
        // Exactly one post exists, and it is the signed-in member's.
        assertEquals(listOf("100001"), state.dynamics().map { it.memberId })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A new main screen loads the feed from the server; the text shown anywhere in its views
        // counts.
        waitFor("post in the feed") { shows(main.root(), "今天捡到一个漂流瓶") }
    }

    @Test
    fun fourCharacterPostIsRefused() {
        val post = Robolectric.buildActivity(DynamicPostActivity::class.java).setup().get()
        val send = post.findViewById<View>(AppResources.id.tv_right)!!
        post.findViewById<EditText>(AppResources.id.edit_content)!!.setText("四个字啊")
        // Four characters keep the send button disabled.
        assertFalse(send.isEnabled)
        tap(send)
        // Gives any request a second of looper time and some real time to run before concluding
        // that nothing was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        assertFalse(post.isFinishing)
        assertTrue(state.dynamics().isEmpty())
        // Five characters enable the button, and the same tap now posts.
        post.findViewById<EditText>(AppResources.id.edit_content)!!.setText("五个字啊啊")
        tap(send)
        waitFor("the five-character post") { state.dynamics().size == 1 }
    }

    @Test
    fun commentShowsInDetailAndAsNoticeToAuthor() {
        // 100002 writes the post, so 100001's comment becomes a notice for someone else.
        TestBackend.signIn("100002")
        val pdId = postAs("有人在吗")
        TestBackend.signIn("100001")

        val intent = Intent().putExtra(ActivityLauncher.PD_ID, pdId).putExtra(ActivityLauncher.SEARCH_TYPE, 1)
        val detail = Robolectric.buildActivity(DynamicDetailActivity::class.java, intent).setup().get()
        waitFor("the post") { shows(detail.root(), "有人在吗") }
        detail.findViewById<EditText>(AppResources.id.edit_commit)!!.setText("我在呢")
        detail.findViewById<View>(AppResources.id.tv_send_commit)!!.performClick()
        waitFor("the comment") { shows(detail.root(), "我在呢") }
        // The backend holds exactly one reply notice: to the author, from the commenter, for this
        // post.
        val notice = state.replies().single()
        assertEquals(listOf("100002", "100001", pdId.toString()), listOf(notice.to, notice.from, notice.pdId.toString()))

        TestBackend.signIn("100002")
        // Back as the author, the own-posts screen shows the unread notice count.
        val mine = Robolectric.buildActivity(SelfDynamicActivity::class.java).setup().get()
        val unread = mine.findViewById<TextView>(AppResources.id.tv_unread)!!
        waitFor("the notice") { unread.isShown && unread.text.toString() == "1" }
    }

    @Test
    fun deletingMyPostRemovesItFromFeed() {
        postAs("马上就删掉")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("post in the feed") { shows(main.root(), "马上就删掉") }
        // The feed fragment's view; its tv_delete is found on the only post, which is the member's
        // own.
        val feed = main.supportFragmentManager.fragments.filterIsInstance<DynamicFragment>().single().requireView()
        feed.findViewById<View>(AppResources.id.tv_delete)!!.performClick()
        // The latest dialog may be null or an older one, so the wait is for one that is showing
        // and has a right button.
        waitFor("confirm dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(AppResources.id.btn_right) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(AppResources.id.btn_right)!!.performClick()
        waitFor("post gone from the feed") { !shows(main.root(), "马上就删掉") }
        // The backend's post list is empty too.
        assertTrue(state.dynamics().isEmpty())
    }
}
