package app.aliyun.oss

import android.app.Application
import exception.AliYunException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Object storage as the app calls it: a missing object. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDownloaderTest {

    @Test
    fun missingObjectReachesTheFailurePath() = runBlocking {
        withTimeout(10_000) {
            // Set only by the catch, so a null here means the download did not fail.
            var failure: Throwable? = null
            // A missing object makes the byte download fail with AliYunException rather than emit,
            // and catch records it.
            FileDownloader.downloadBytes("photo/100001/none.jpg")
                .catch { failure = it }
                .collect { }
            assertTrue(failure is AliYunException)
            // Documents: a missing one reads as "" (the readers' empty path), the QR check as false.
            assertEquals("", FileDownloader.getJsonFlow("system_json/none.json").first().first)
            assertEquals(false, FileDownloader.downloadImage("wechat/none.jpeg").first())
        }
    }
}
