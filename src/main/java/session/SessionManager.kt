package session

import app.utils.SPUtil
import com.brarebex.driftbottle.obj.LoginBean
import com.brarebex.driftbottle.obj.RongYunBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stores what a sign-in returns: the API token under "token" (sent with every request), the chat
 * token under "ry_token" (read when the chat connects) and the user's profile.
 */
object SessionManager {

    const val KEY_TOKEN = "token"
    const val KEY_CHAT_TOKEN = "ry_token"

    /** Step after a successful login: stores its token and profile, then passes the result on. */
    fun afterLogin(login: LoginBean): Flow<LoginBean> = flow {
        // The token is written before the profile and the emit, so a collector of this flow can
        // already send requests with it.
        SPUtil.putValue(KEY_TOKEN, login.data.token)
        UserSession.setUserInfo(login.data.user_info)
        emit(login)
    }

    /** Stores the chat token fetched after the login. */
    fun storeChatToken(chat: RongYunBean) {
        SPUtil.putValue(KEY_CHAT_TOKEN, chat.data.token)
    }
}
