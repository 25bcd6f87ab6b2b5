package api

import android.app.Application
import app.utils.SPUtil
import backend.Backend
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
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
import session.SessionManager

/** The network layer as the app uses it, against the backend replacement on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiFlowTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication().filesDir.path + "/mmkv")
        SPUtil.removeValue("token")
        backend = Backend.start(0)
        ApiConfig.baseUrl = backend.url()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun signInStoresTheTokenAndTheNextCallIsAuthorised() = runBlocking {
        withTimeout(10_000) {
            val api = ApiFlow()
            val login = api.login("13800000001", "test1234")
                .flatMapConcat { SessionManager.afterLogin(it) }
                .first()
            assertEquals(login.data.token, SPUtil.get("token", ""))

            val extend = api.getUserExtend().first()
            assertEquals("100001", extend.data.user_extend.member_id)
            assertEquals("500", extend.data.user_extend.gold_coin_balance)
        }
    }

    @Test
    fun wrongPasswordReachesApiErrorFlowWithTheServersMessage() = runBlocking {
        withTimeout(10_000) {
            val api = ApiFlow()
            val error = async(start = CoroutineStart.UNDISPATCHED) { api.apiErrorFlow.first() }
            assertTrue(api.login("13800000001", "wrong-password").toList().isEmpty())
            val e = error.await()
            assertEquals(1, e.errorCode)
            assertEquals("手机号或密码错误", e.errorMessage)
            assertEquals("", SPUtil.get("token", ""))
        }
    }

    @Test
    fun expiredTokenReachesStringFlow() = runBlocking {
        withTimeout(10_000) {
            val token = backend.loginToken("100001")
            SPUtil.putValue("token", token)
            backend.expireToken(token)
            val api = ApiFlow()
            val tokenError = async(start = CoroutineStart.UNDISPATCHED) { api.stringFlow.first() }
            assertTrue(api.getUserExtend().toList().isEmpty())
            assertEquals("登录已失效，请重新登录", tokenError.await())
        }
    }

    @Test
    fun stoppedServerReachesHttpErrorFlow() = runBlocking {
        withTimeout(10_000) {
            backend.stop()
            val api = ApiFlow()
            val httpError = async(start = CoroutineStart.UNDISPATCHED) { api.httpErrorFlow.first() }
            assertTrue(api.getVersion().toList().isEmpty())
            assertEquals(-1, httpError.await().code)
        }
    }

    @Test
    fun giftAndChatChargesWithTooLittleGoldAreRefused() = runBlocking {
        withTimeout(10_000) {
            // 100003 is a man with 5 gold; a rose costs 10, a chat message 10.
            SPUtil.putValue("token", backend.loginToken("100003"))
            val api = ApiFlow()
            val errors = async(start = CoroutineStart.UNDISPATCHED) { api.apiErrorFlow.first() }
            assertTrue(api.consumeGift("100002", "1", "1").toList().isEmpty())
            assertEquals(4, errors.await().errorCode)

            var chatError: ApiException? = null
            assertTrue(api.consumeChat("100002", apiError = { chatError = it }).toList().isEmpty())
            assertEquals(4, chatError?.errorCode)
            assertEquals("5", api.getUserExtend().first().data.user_extend.gold_coin_balance)
        }
    }
}
