/*
 * Drives ApiFlow against an in-process Backend on loopback. Each test starts a fresh backend,
 * points ApiConfig.baseUrl at it and stops it afterwards. The test stops the server first and
 * expects getVersion to emit nothing while httpErrorFlow reports code -1.
 */
package api

import android.app.Application
import app.utils.SPUtil
import backend.Backend
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The network layer as the app uses it, against the backend replacement on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiFlowTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // MMKV is set up in the test app's files folder before SPUtil is touched.
        MMKV.initialize(RuntimeEnvironment.getApplication().filesDir.path + "/mmkv")
        SPUtil.removeValue("token")
        // Port 0 lets the system pick a free port.
        backend = Backend.start(0)
        ApiConfig.baseUrl = backend.url()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun stoppedServerReachesHttpErrorFlow() = runBlocking {
        withTimeout(10_000) {
            backend.stop()
            val api = ApiFlow()
            // UNDISPATCHED starts collecting before getVersion runs, so the error emission cannot
            // slip past unobserved.
            val httpError = async(start = CoroutineStart.UNDISPATCHED) { api.httpErrorFlow.first() }
            assertTrue(api.getVersion().toList().isEmpty())
            assertEquals(-1, httpError.await().code)
        }
    }
}
