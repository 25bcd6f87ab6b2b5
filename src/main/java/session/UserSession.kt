package session

import app.utils.SPUtil
import com.brarebex.driftbottle.obj.ExtendBean
import com.brarebex.driftbottle.obj.InfoBean
import com.brarebex.driftbottle.obj.LoginBean
import com.google.gson.Gson
import java.util.regex.Pattern

/**
 * The signed-in user: profile, extend data (gold, score), info data (service charge ratio) and the
 * locally blocked member ids. The profile and the blocked ids are kept in SPUtil too, so they
 * survive a restart.
 */
object UserSession {

    private const val KEY_USER_INFO = "user_info"
    private const val KEY_BLOCKED_IDS = "blocked_ids"

    private val gson = Gson()
    /**
     * Anchored at both ends, so it matches a whole 11-digit string such as 13800138000 and nothing
     * longer.
     */
    private val TEL_PATTERN: Pattern = Pattern.compile("^1[3-9]\\d{9}$")

    @Volatile
    private var info: LoginBean.UserInfo? = null

    @Volatile
    private var extend: ExtendBean.UserExtend? = null

    @Volatile
    private var infoData: InfoBean.Data? = null

    fun getUserInfo(): LoginBean.UserInfo? {
        // Loaded lazily from SPUtil on first read. An empty stored string leaves it null, so with
        // no stored profile every call returns null.
        if (info == null) {
            val json = SPUtil.get(KEY_USER_INFO, "")
            if (json.isNotEmpty()) info = gson.fromJson(json, LoginBean.UserInfo::class.java)
        }
        return info
    }

    fun setUserInfo(userInfo: LoginBean.UserInfo) {
        info = userInfo
        SPUtil.putValue(KEY_USER_INFO, gson.toJson(userInfo))
    }

    fun getUserExtend(): ExtendBean.UserExtend? = extend

    fun setUserExtend(userExtend: ExtendBean.UserExtend?) {
        extend = userExtend
    }

    fun getInfoData(): InfoBean.Data? = infoData

    fun setInfoData(data: InfoBean.Data?) {
        infoData = data
    }

    /** Member ids the user blocked, kept per user. */
    fun getBlockedIds(): List<String> =
        SPUtil.get("${getUserInfo()?.id}-$KEY_BLOCKED_IDS", "").split(',').filter { it.isNotEmpty() }

    /**
     * Stored comma-joined under "<user id>-blocked_ids". An empty collection stores "", which
     * reads back as an empty list.
     */
    fun setBlockedIds(ids: Collection<String>) {
        SPUtil.putValue("${getUserInfo()?.id}-$KEY_BLOCKED_IDS", ids.joinToString(","))
    }

    /** Mainland mobile numbers: 11 digits starting 13..19. */
    fun telPattern(): Pattern = TEL_PATTERN

    fun phonePattern(): Pattern = TEL_PATTERN
}
