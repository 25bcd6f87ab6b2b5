/*
 * Robolectric tests of the Room DAOs, run with TestBackend started and a user signed in before
 * each test. The first test inserts greetings and counts unread ones per receiver, both before and
 * after marking the fetched greetings read. The second test inserts accounts and checks
 * findAccountsByFilter's age bounds, region and result limit.
 */
package com.brarebex.driftbottle.db

import com.brarebex.driftbottle.TestBackend
import com.brarebex.driftbottle.obj.Greet
import com.brarebex.driftbottle.obj.LastTimeListBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Room database (hand-kept AppDatabase_Impl and DAO implementations). */
@RunWith(RobolectricTestRunner::class)
class RoomDaoTest {

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.signIn("100001")
    }

    @After
    fun tearDown() = TestBackend.stop()

    /**
     * Only sender, receiver and read differ between the greetings built here; every other field is
     * fixed.
     */
    private fun greet(sender: String, receiver: String, read: Int) =
        Greet("20", 1L, "2", "", sender, receiver, "0", "n$sender", "440305", "hi").apply { this.read = read }

    @Test
    fun greetUnreadCountCountsTheUsersUnreadGreetings() = runBlocking {
        // Of these three, only the first counts for 100001. The second is already read, and the
        // third goes to 100005.
        GreetDao.insert(greet("100002", "100001", 0))
        GreetDao.insert(greet("100003", "100001", 1))
        GreetDao.insert(greet("100004", "100005", 0))
        val dao = AppDatabase.database.greetDao
        assertEquals(1, dao.countUnread("100001"))

        // Reading them as the greeting history does leaves none unread.
        GreetDao.update(GreetDao.getGreets().onEach { it.read = 1 })
        assertEquals(0, dao.countUnread("100001"))
        // The greeting to 100005 is still unread after the update, so getGreets must not have
        // returned it.
        assertEquals(1, dao.countUnread("100005"))
    }

    /**
     * Only id, age and region vary between the accounts built here.
     */
    private fun account(id: String, age: String, region: String) =
        LastTimeListBean.Account(age, "2", "", 1L, id, "", "", "n$id", region, 1L, "0")

    @Test
    fun accountFilterKeepsUnreadAccountsInTheAgeRangeAndRegion() = runBlocking {
        val dao = AppDatabase.database.accountDao
        // Tracing the filter (18 to 25, region "44"): 200001 (age 20, 440305) matches; 200002 is
        // too old at 30; 200003 is in region 110101; 200004 is too young at 17.
        dao.insert(mutableListOf(
            account("200001", "20", "440305"),
            account("200002", "30", "440101"),
            account("200003", "22", "110101"),
            account("200004", "17", "440305")
        ))
        // Ages 18 to 25 in region 44 (what AccountDao.getRandomAccount passes for "440305"), at most 10.
        assertEquals(listOf("200001"), dao.findAccountsByFilter(18, 25, 10, "44", "").map { it.member_id })
        // No bounds and no region: all four, limited to the count.
        assertEquals(3, dao.findAccountsByFilter(-1, -1, 3, "", "").size)
    }
}
