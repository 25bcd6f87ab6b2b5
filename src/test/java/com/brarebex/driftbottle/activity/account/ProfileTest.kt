/*
 * Drives profile screens against the backend replacement, signed in as seeded member 100001, and
 * checks results both on screen and in the backend's state. Each screen is built with Robolectric
 * and polled with waitFor, which idles the main looper until a view or state condition holds, so
 * asserts run only after the app's network round trips have landed. Confirmation dialogs are found
 * among Robolectric's shown dialogs by their title text and confirmed through their right button.
 * Some tests call signIn again partway through, which replaces the stored session, so the next
 * screen opened sees the app as the other member.
 */
package com.brarebex.driftbottle.activity.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.aliyun.oss.FileDownloader
import app.chat.provider.RongYunHelper
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.activity.account.function.MyFansActivity
import com.brarebex.driftbottle.activity.account.function.MyPhotoActivity
import com.brarebex.driftbottle.activity.account.function.MyUserTagActivity
import com.brarebex.driftbottle.activity.account.other.OtherDetailActivity
import com.brarebex.driftbottle.activity.account.other.OtherInfoFragment
import com.brarebex.driftbottle.custom.widget.WheelView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import com.brarebex.driftbottle.TestBackend.launch
import com.brarebex.driftbottle.TestBackend.waitFor

/** Jobs 23–25, 33, 34: another member's profile, edit profile, album, fans, my tags (member 100001). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Getters, not stored values: the application and the backend are new for each test, so every
     * access picks up the current ones.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = TestBackend.backend.state()

    /**
     * Every test starts from an emptied database and a fresh backend, with 100001 signed in.
     */
    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("100001")
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * Opens another member's profile with the member id under the others_id extra; setup() takes
     * the activity through create, start and resume.
     */
    private fun openProfile(id: String): OtherDetailActivity = Robolectric.buildActivity(OtherDetailActivity::class.java,
        Intent(app, OtherDetailActivity::class.java).putExtra("others_id", id)).setup().get()

    /**
     * Yields null when the view is absent, so a waitFor comparison simply keeps polling instead of
     * failing.
     */
    private fun Activity.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

    /**
     * Only dialogs still showing and whose tv_title reads exactly this text match; the isShowing
     * check skips any that were already dismissed.
     */
    private fun dialog(text: String): Dialog? = ShadowDialog.getShownDialogs()
        .firstOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == text }

    /**
     * The dialog is looked up again after the wait, because the wait only proves that one exists.
     */
    private fun confirm(textRes: Int) {
        waitFor("dialog") { dialog(app.getString(textRes)) != null }
        dialog(app.getString(textRes))!!.findViewById<View>(R.id.btn_right)!!.performClick()
    }

    /**
     * The starting fan count showing is what proves the profile has loaded; after the follow tap
     * it waits for that count plus one, so with fans "0" it waits for "1".
     */
    private fun follow(profile: OtherDetailActivity, id: String, fans: String) {
        waitFor("profile of $id") { profile.text(R.id.tv_fans) == fans }
        profile.findViewById<View>(R.id.btn_as_follow)!!.performClick()
        waitFor("fans count raised") { profile.text(R.id.tv_fans) == "${fans.toInt() + 1}" }
    }

    @Test
    fun profileShowsNicknameAndFollowRaisesCount() {
        val a = openProfile("100002")
        // The profile loads asynchronously, and the nickname appearing is the sign that the
        // member's data has arrived.
        waitFor("nickname") { a.binding.tvNickname.text.toString() == "小鱼儿" }
        assertEquals("0", a.text(R.id.tv_follow))
        follow(a, "100002", "0")
        assertEquals(app.getString(R.string.text_already_follow), a.text(R.id.btn_as_follow))
        // The follow is checked on the backend too, not only on screen.
        assertTrue(state.isFollowing("100001", "100002"))
    }

    @Test
    fun blockedMemberSeesNoMessageButton() {
        val a = openProfile("100002")
        waitFor("block button") { a.text(R.id.btn_block) == app.getString(R.string.text_black) }
        // The label changes only after the server answers the block request.
        a.findViewById<View>(R.id.btn_block)!!.performClick()
        waitFor("blocked") { a.text(R.id.btn_block) == app.getString(R.string.text_already_black) }
        // The blocker's blacklist on the backend must hold exactly the blocked id.
        assertEquals(setOf("100002"), state.blacklistOf("100001"))

        // Signing in as the blocked member means the next profile is seen from their side.
        TestBackend.signIn("100002")
        val b = openProfile("100001")
        waitFor("blocked dialog") { dialog(app.getString(R.string.text_already_black)) != null }
        // With the block in place the profile shows the dialog, never gives its pager an adapter
        // and never inflates the message button.
        assertNull(b.binding.viewPager.adapter)
        assertNull(b.findViewById<View>(R.id.btn_make_message))
    }

    @Test
    fun closedAccountShowsClosed() {
        // 100005 is a seeded closed account, and the same dialog title is expected for it as for a
        // block.
        val a = openProfile("100005")
        waitFor("closed dialog") { dialog(app.getString(R.string.text_already_black)) != null }
        assertNull(a.binding.viewPager.adapter)
        assertNull(a.findViewById<View>(R.id.btn_make_message))
        assertTrue(a.binding.tvNickname.text.toString() != "已注销用户")
    }

    @Test
    fun greetingToMemberWithChatClosedIsChargedAndSent() {
        // Turning off the target's chat setting on the backend makes the profile offer a greeting
        // instead of a message.
        state.member("100002").allowChat = 0
        RongYunHelper.connect(null)
        val a = openProfile("100002")
        waitFor("greeting offered") { a.text(R.id.btn_make_message) == app.getString(R.string.text_make_greet) }
        a.findViewById<View>(R.id.btn_make_message)!!.performClick() // the bottle editor, for result 115
        val info = a.supportFragmentManager.fragments.filterIsInstance<OtherInfoFragment>().single()
        // The editor's result is handed straight to the fragment under request code 115, as if the
        // editor had returned this text.
        info.onActivityResult(115, Activity.RESULT_OK, Intent().putExtra("bottle_content", "你好，交个朋友吧"))
        // Confirms the dialog that the returned text raises.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right)!!.performClick()
        waitFor("greeting result") { info.viewModel.toastData.value == app.getString(R.string.tips_greet_success) }
        // The charge is checked on the backend's record of the sender's gold, not on screen.
        assertEquals(490L, state.member("100001").gold)
    }

    @Test
    fun editedSignatureIsSaved() {
        val a = launch(EditAccountActivity::class.java)
        // The edit screen fills from the stored profile, and the seeded signature showing proves
        // it loaded before the edit.
        waitFor("profile") { a.binding.editSignature.text.toString() == "喜欢看海" }
        a.binding.editSignature.setText("潮起潮落")
        a.binding.layoutActionBar.tvRight.performClick()
        // Finishing is taken as the save having completed; the backend's motto is then checked.
        waitFor("saved") { a.isFinishing }
        assertEquals("潮起潮落", state.member("100001").motto)
    }

    @Test
    fun birthdayUnder16IsRefused() {
        val a = launch(EditAccountActivity::class.java)
        waitFor("profile") { a.binding.tvBirthday.text.toString() == "1995-06-18" }
        a.binding.layoutBirthday.performClick()
        // The date picker opens as a dialog, so the latest shown dialog is the picker.
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<WheelView>(R.id.wv_year)!!.selectedItemPosition = 100 // this year
        picker.findViewById<View>(R.id.tv_ok)!!.performClick()
        // Idles so the view model's toast reaches its LiveData before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.tips_age_error), a.viewModel.toastData.value)
        // After the refusal the field keeps its previous birthday.
        assertEquals("1995-06-18", a.binding.tvBirthday.text.toString())
    }

    /**
     * Native graphics mode lets Bitmap.compress write a real PNG for the upload.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoAddedToAlbumIsListedAndDeleted() {
        val a = launch(MyPhotoActivity::class.java)
        val png = File(app.cacheDir, "album.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The file goes in through the same handler a gallery pick uses, with request code 111.
        a.handleImagePicked(Uri.fromFile(png), 111)
        val list = a.binding.layoutData.recyclerView
        // One photo gives two rows: the adapter keeps one extra row, and the photo sits at
        // position 1, which the delete step selects.
        waitFor("photo listed") { state.photos("100001").size == 1 && list.adapter!!.itemCount == 2 }

        a.binding.layoutActionBar.tvRight.performClick() // edit
        // Idles so the list rebinds in edit mode before a row is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // Selects the photo row for deletion.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        a.binding.layoutActionBar.tvRight.performClick() // delete
        // Deletion leaves only the extra row in the list and an empty album on the server.
        waitFor("photo deleted") { state.photos("100001").isEmpty() && list.adapter!!.itemCount == 1 }
    }

    @Test
    fun fansListShowsFollowerAndRemoves() {
        // 100002 follows 100001 so that 100001 has a fan, then the session switches back.
        TestBackend.signIn("100002")
        follow(openProfile("100001"), "100001", "0")
        TestBackend.signIn("100001")

        val a = launch(MyFansActivity::class.java)
        val list = a.binding.layoutData.recyclerView
        // The fan list fills asynchronously, and the fan's nickname in row 0 shows that it has
        // loaded.
        waitFor("fan listed") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_nickname)?.text?.toString() == "小鱼儿" }
        // A long press on a fan raises the remove question.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        confirm(R.string.tips_ask_remove_fans)
        // Removal deletes the follow on the server and empties the list.
        waitFor("fan removed") { !state.isFollowing("100002", "100001") && list.adapter!!.itemCount == 0 }
    }

    @Test
    fun tagSetAsCurrentIsStored() {
        // Tags live as a JSON file in file storage under a key derived from the member id, not in
        // the backend's member state; one tag is uploaded with tag_current 0.
        val key = FileDownloader.encryptKey("100001")
        runBlocking { FileDownloader.uploadFile(key, false, true, """{"list":[{"tag_name":"靠谱","tag_count":2,"tag_current":0}]}""".toByteArray()).first() }
        val a = launch(MyUserTagActivity::class.java)
        lateinit var row: View
        waitFor("tag listed") {
            val list = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
            // The list is looked up inside the loop because it may not exist until the screen has
            // loaded; the first bound row is captured.
            list?.findViewHolderForAdapterPosition(0)?.itemView?.also { row = it } != null
        }
        row.performClick()
        confirm(R.string.tips_as_self_tag)
        // The stored JSON is read back until the tag's tag_current flag reads 1.
        waitFor("tag stored as current") {
            String(runBlocking { FileDownloader.downloadBytes(key).first() }).contains("\"tag_current\":1")
        }
    }
}
