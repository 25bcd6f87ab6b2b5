/*
 * Drives the Find tab and the screens it leads to (bottles, preset phrases, radar, rankings)
 * against the backend replacement, signed in as 100001. Robolectric records started activities
 * without running them, so the test takes each recorded intent and builds that screen itself, or
 * hands a result back by hand. Dialog layouts are reached by binding their view bindings to the
 * dialog's content view. Results are checked both on screen and in the backend's state, and the
 * radar's expected set is computed from the seeded members using the backend's time zone.
 */
package com.brarebex.driftbottle.activity.find

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiFlow
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.activity.MainActivity
import com.brarebex.driftbottle.activity.rank.RankFragment
import com.brarebex.driftbottle.activity.rank.RankSettingsActivity
import com.brarebex.driftbottle.activity.rank.RankingActivity
import com.brarebex.driftbottle.databinding.DialogBottlePickupBinding
import com.brarebex.driftbottle.databinding.DialogBottlePushBinding
import com.brarebex.driftbottle.db.UserInfoDao
import com.brarebex.driftbottle.obj.LastTimeListBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import com.brarebex.driftbottle.TestBackend.root
import com.brarebex.driftbottle.TestBackend.shows
import com.brarebex.driftbottle.TestBackend.waitFor

/** Jobs 6–12: search by ID, bottles, preset phrases, radar, rankings and rank settings. */
@RunWith(RobolectricTestRunner::class)
class FindTest {

    private val state get() = TestBackend.backend.state()

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("100001")
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * The tab's fragment attaches after the main screen is set up, so it is waited for; single()
     * fails if more than one is present.
     */
    private fun findTab(main: MainActivity): FindFragment {
        waitFor("the Find tab") { main.supportFragmentManager.fragments.any { it is FindFragment } }
        return main.supportFragmentManager.fragments.filterIsInstance<FindFragment>().single()
    }
    /**
     * The first child of the dialog's content frame is the root view that a binding's bind()
     * expects.
     */
    private fun Dialog.content(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    @Test
    fun searchFindsMemberAndRecordsHistory() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val find = findTab(main)
        find.binding.editSearch.setText("100002")
        find.binding.btnSearch.performClick()
        var profile: android.content.Intent? = null
        // The intent is only recorded here; the profile runs once the test builds it.
        waitFor("the profile to open") { shadowOf(main).nextStartedActivity?.also { profile = it } != null }
        assertEquals("100002", profile!!.getStringExtra("others_id"))
        // The profile that loads reports the member back; the Find tab records it in its history.
        Robolectric.buildActivity(com.brarebex.driftbottle.activity.account.other.OtherDetailActivity::class.java, profile).setup()
        waitFor("the history entry") { shows(find.binding.recyclerSearchHistory, "小鱼儿") }
        // Only the searched member is in the stored recent history.
        assertEquals(listOf("100002"), runBlocking { UserInfoDao.Companion.getRecentUserInfos(30) }!!.map { it.id })
    }

    @Test
    fun nonNumericIdIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val find = findTab(main)
        val edit = find.binding.editSearch
        edit.requestFocus()
        // Real key events go through the field's input filter: the letters are dropped and only
        // the digit remains.
        for (code in listOf(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_1)) {
            edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        assertEquals("1", edit.text.toString())
        // setText is filtered as well, so nine digits are cut to eight.
        edit.setText("123456789")
        assertEquals("12345678", edit.text.toString())
        edit.setText("")
        // An empty search starts nothing, even after a second of looper time.
        find.binding.btnSearch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** Opens the bottle screen, writes text in the throw dialog and throws it. */
    private fun throwBottle(text: String): BottleActivity {
        val bottle = Robolectric.buildActivity(BottleActivity::class.java).setup().get()
        // imageVow opens the throw dialog, whose binding is reached through the latest dialog.
        bottle.binding.imageVow.performClick()
        val push = DialogBottlePushBinding.bind(ShadowDialog.getLatestDialog().content())
        push.editContent.setText(text)
        push.btnRight.performClick()
        return bottle
    }

    @Test
    fun thrownBottleIsStoredAndPickedUpByAnotherMember() {
        throwBottle("海上的朋友你好")
        // The bottle reaches the backend with its author and its text.
        waitFor("the bottle on the server") { state.bottles().size == 1 }
        assertEquals("100001", state.bottles()[0].memberId)
        assertEquals("海上的朋友你好", state.bottles()[0].content)

        TestBackend.signIn("100002")
        // As 100002, picking up fills viewDriftBottle with floating bottles to tap.
        val picker = Robolectric.buildActivity(BottleActivity::class.java).setup().get()
        picker.binding.imagePickUp.performClick()
        waitFor("a floating bottle") { picker.binding.viewDriftBottle.childCount > 0 }
        // Tapping the first bottle opens the pick-up dialog, which names the thrower.
        picker.binding.viewDriftBottle.getChildAt(0).performClick()
        val dialog = DialogBottlePickupBinding.bind(ShadowDialog.getLatestDialog().content())
        assertEquals("海边的阿杰", dialog.tvNickname.text.toString())
        dialog.btnRight.performClick()
        // Its right button starts the chat screen.
        waitFor("the chat to open") { shadowOf(picker).nextStartedActivity != null }
    }

    @Test
    fun rejectedBottleTextShowsTipNotSuccess() {
        val bottle = throwBottle("加微信聊聊")
        // Text that the backend's check rejects gives a dialog with the check tip, no toast and no
        // stored bottle.
        waitFor("the tip") { bottle.viewModel.dialogData.value?.contentRes == AppResources.string.tips_ali_check_01 }
        assertNull(bottle.viewModel.toastData.value)
        assertTrue(state.bottles().isEmpty())
    }

    @Test
    fun eleventhBottleOfTheDayIsRefused() {
        val bottle = Robolectric.buildActivity(BottleActivity::class.java).setup().get()
        for (i in 1..11) {
            // startBottleEditor opens the throw dialog already filled, so eleven throws need no
            // typing.
            bottle.startBottleEditor(false, "预设的话 $i")
            val dialog = ShadowDialog.getLatestDialog()
            DialogBottlePushBinding.bind(dialog.content()).btnRight.performClick()
            // Each of the first ten throws is waited for on the server; the eleventh must leave
            // the dialog open.
            if (i <= 10) {
                waitFor("bottle $i") { state.bottles().size == i }
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                assertTrue(dialog.isShowing)
            }
        }
        // Ten bottles is the daily limit the backend enforces here.
        assertEquals(10, state.bottles().size)
    }

    @Test
    fun presetPhrasesListAndFourCharacterPhraseIsRefused() {
        val custom = Robolectric.buildActivity(BottleCustomActivity::class.java).setup().get()
        // The first preset phrase showing marks the list as loaded.
        val tip1 = custom.getString(AppResources.string.tips_bottle_custom_1)
        waitFor("the phrase list") { shows(custom.root(), tip1) }
        val list = custom.binding.layoutData.recyclerView
        assertEquals(4, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(custom.isFinishing)
        // Picking a phrase finishes the screen and returns its text as bottle_content.
        assertEquals(tip1, shadowOf(custom).resultIntent.getStringExtra("bottle_content"))

        val add = Robolectric.buildActivity(BottleAddActivity::class.java).setup().get()
        val commit = add.binding.layoutActionBar.tvRight
        add.binding.editContent.setText("四个字啊")
        // As on the post screen, the commit button is enabled only from five characters.
        assertFalse(commit.isEnabled)
        add.binding.editContent.setText("五个字啊啊")
        assertTrue(commit.isEnabled)
        commit.performClick()
        // A successful upload clears the field.
        waitFor("the upload") { add.binding.editContent.text.isNullOrEmpty() }
    }

    @Test
    fun radarReturnsAccountsWithinTheAgeFilter() {
        val radar = Robolectric.buildActivity(RadarActivity::class.java).setup().get()
        radar.binding.layoutActionBar.tvRight.performClick()
        // The settings screen is built from the recorded request, and its result is handed back to
        // the radar by hand.
        val request = shadowOf(radar).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(RadarSettingsActivity::class.java, request.intent).setup().get()
        settings.binding.editAgeMin.setText("30")
        settings.binding.editAgeMax.setText("20")
        settings.binding.btnOk.performClick()
        // A minimum age above the maximum keeps the settings screen open.
        assertFalse("min age above max age is refused", settings.isFinishing)
        settings.binding.editAgeMin.setText("20")
        settings.binding.editAgeMax.setText("29")
        settings.binding.btnOk.performClick()
        assertTrue(settings.isFinishing)
        shadowOf(radar).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(settings).resultIntent)

        val found = ArrayList<LastTimeListBean.Account>()
        // Every account the scan emits is collected; observeForever needs no lifecycle owner.
        radar.viewModel.accountsData.observeForever { found.add(it) }
        radar.binding.btnStart.performClick()
        // The scan state turning false marks the end of the scan.
        waitFor("the scan") { radar.viewModel.scanStateData.value == false }
        // Ages are computed from today's date in the backend's zone, so the filter matches the
        // backend's notion of age.
        val today = LocalDate.now(backend.State.ZONE)
        // Members of the other gender (the app hides its own), open, aged 20 to 29.
        val expected = state.members().filter {
            it.id.length == 6 && it.gender != "1" && !it.closed && it.age(today).toInt() in 20..29
        }.map { it.id }.toSet()
        // Guards against an empty expected set passing trivially.
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, found.map { it.member_id }.toSet())
        // Each found account gets one view on the radar.
        assertEquals(found.size, radar.binding.radarViewGroup.childCount)
    }

    @Test
    fun rankListsMembersInScoreOrderAndHideMeRemovesSelf() {
        TestBackend.signIn("100002")
        // As 100002, award rank points of 30 to 100001 and 50 to 100003 on board type 1.
        runBlocking {
            ApiFlow().addMemberRank("100001", "1", 30).first()
            ApiFlow().addMemberRank("100003", "1", 50).first()
        }
        TestBackend.signIn("100001")
        // The ranking screen holds one fragment per board; the gold board is the one whose
        // rankType argument is 1.
        fun goldBoard(): RankFragment {
            val ranking = Robolectric.buildActivity(RankingActivity::class.java).setup().get()
            lateinit var gold: RankFragment
            waitFor("the gold board") {
                ranking.supportFragmentManager.fragments.filterIsInstance<RankFragment>()
                    .firstOrNull { it.arguments?.getInt("rankType") == 1 }?.also { gold = it } != null
            }
            return gold
        }
        val gold = goldBoard()
        // Higher score comes first: 50 tops the board and 30 is second.
        waitFor("the day board") { gold.binding.tvNicknameFirst.text.toString() == "穷小子" }
        assertEquals("50", gold.binding.tvRankFirst.text.toString())
        assertEquals("海边的阿杰", gold.binding.tvNicknameSecond.text.toString())
        assertEquals("30", gold.binding.tvRankSecond.text.toString())

        val settings = Robolectric.buildActivity(RankSettingsActivity::class.java).setup().get()
        // The settings screen shows the member's day score of 30 once it has loaded.
        waitFor("my ranks") { settings.binding.tvRankDay.text.contains("30") }
        settings.binding.layoutRankHidden.performClick()
        // Hide-me is stored on the server first, and the switch reflects it afterwards.
        waitFor("hide me on the server") { state.member("100001").rankHidden == 1 }
        waitFor("the switch") { settings.binding.switchRankHidden.isChecked }

        val again = goldBoard()
        // On a freshly built board the second place no longer shows the member's nickname.
        waitFor("the day board") { again.binding.tvNicknameSecond.text.toString() == "未知" }
        assertFalse(shows(again.binding.root, "海边的阿杰"))
    }
}
