/*
 * Checks the chat tab of the main screen against a message injected through the chat client's
 * simulateReceive, with member 100001 signed in. The test first waits for the conversation list to
 * get its adapter. It then injects one text from 100002 and reads the row's content and unread
 * count and the tab's badge. It opens the conversation by building, from the same intent,
 * whichever activity the row's click started, after which the badge and the row count should hide.
 */
package com.brarebex.driftbottle.activity.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.activity.MainActivity
import io.rong.imlib.RongIMClient
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.brarebex.driftbottle.TestBackend.waitFor

/**
 * Job 17: the chat tab lists a conversation once a message from another member arrives, with its
 * unread count in the row and on the tab, and both clear once the conversation is opened.
 */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("100001")
    }

    @After
    fun tearDown() = TestBackend.stop()

    @Test
    fun conversationAppearsOnArrivalAndUnreadClearsWhenOpened() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The badge is the tv_unread view inside the chat tab's custom view.
        main.binding.viewPager.currentItem = MainActivity.TAB_CHAT
        val tabBadge = main.binding.tabLayout.getTabAt(MainActivity.TAB_CHAT)!!.customView!!.findViewById<TextView>(R.id.tv_unread)!!
        var list: RecyclerView? = null
        // The list is looked up inside the loop, since the chat fragment inflates it later.
        waitFor("the conversation list") {
            list = main.findViewById(io.rong.imkit.R.id.rc_conversation_list)
            list?.adapter != null
        }
        // No conversations exist before the message arrives.
        assertEquals(0, list!!.adapter!!.itemCount)

        RongIMClient.getInstance().simulateReceive("100002", TextMessage.obtain("你好"))
        waitFor("the conversation row") { list!!.findViewHolderForAdapterPosition(0) != null }
        val row = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("你好", row.findViewById<TextView>(io.rong.imkit.R.id.rc_conversation_content)!!.text.toString())
        // One unread message shows as "1" both in the row and on the tab.
        assertEquals("1", row.findViewById<TextView>(io.rong.imkit.R.id.rc_conversation_unread_count)!!.text.toString())
        assertEquals("1", tabBadge.text.toString())

        row.performClick()
        // The click only records the started intent; nothing runs until the test builds that
        // activity itself.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("100002", intent.getStringExtra("targetId"))
        // The conversation screen is built from the intent's class name, so the test need not name
        // the class; setting it up is what marks the conversation read.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // With nothing unread the badge is hidden (GONE) rather than showing 0.
        waitFor("the tab badge to clear") { tabBadge.visibility == View.GONE }
        val rowAfter = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, rowAfter.findViewById<TextView>(io.rong.imkit.R.id.rc_conversation_unread_count)!!.visibility)
    }
}
