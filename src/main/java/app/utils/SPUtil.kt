/*
 * Wraps MMKV key-value storage behind one object that works with several stores. The default store
 * holds typed flags, read through get and written through putValue. A per-user store is named from
 * the logged-in user's id, and a region-code store maps six-digit administrative codes to names. A
 * further named store holds strings written by putG and read by getG. Each call opens its store in
 * multi-process mode, so the object keeps no store instance of its own. The region-name helpers
 * expect the code table to have been filled through putAdCode beforehand, and isAdCodeEmpty
 * reports whether that has happened.
 */
package app.utils

import android.content.Context
import exception.UnsupportedTypeException
import session.UserSession
import com.tencent.mmkv.MMKV
import com.brarebex.driftbottle.R

/**
 * SPUtil
 * 对 MMKV 的二次封装，使用 key-value 方式
 */
object SPUtil {

    //默认存储标记
    private const val VALUE_TRUE_STRING = "1"
    /**
     * Default for isMarketVivo, so the flag reads false until a value has been stored under its
     * key.
     */
    private const val DEFAULT_FLAG_FALSE = false

    //用户 ID 与存储名之间的分隔符
    private const val USER_ID_SEPARATOR = "-"

    //添加类型
    private const val KEY_MOBILE = "mobile"
    private const val KEY_TOKEN = "token"
    private const val KEY_AUTH_COUNT = "auth_count"
    private const val KEY_RY_TOKEN = "ry_token"
    private const val KEY_NOTIFICATION_PERMISSION = "notification_permission"
    private const val KEY_NOTIFICATION_SOUND = "notification_sound"
    private const val KEY_NOTIFICATION_VIBRATE = "notification_vibrate"

    private const val KEY_BOTTLE_REQUEST_TIME = "bottle_request_time"
    private const val KEY_BOTTLE_DURING_TIME = "bottle_during_time"
    private const val BOTTLE_DURING_TIME_DEFAULT = 172800000L
    private const val KEY_BOTTLE_QUERY_TIME = "bottle_query_time"
    private const val BOTTLE_QUERY_TIME_DEFAULT = 60000L
    private const val KEY_ACTIVE_REQUEST_TIME = "active_request_time"
    private const val KEY_DYNAMIC_CREATE_TIME = "dynamic_create_time"
    private const val DYNAMIC_CREATE_TIME_DEFAULT = 172800000L
    private const val KEY_DYNAMIC_PIC_TIME = "dynamic_pic_time"
    private const val DYNAMIC_PIC_TIME_DEFAULT = 172800000L
    private const val KEY_DESTRUCT_INTIMACY = "destruct_intimacy"
    private const val DESTRUCT_INTIMACY_DEFAULT = 20
    private const val KEY_CHAT_INTIMACY = "chat_intimacy"
    private const val CHAT_INTIMACY_DEFAULT = 10
    private const val KEY_CHAT_CHECK = "chat_check"
    private const val CHAT_CHECK_DEFAULT = true
    private const val KEY_CHAT_NOTIFY_TIME = "chat_notify_time"
    private const val KEY_ALLOW_SECURITY = "allow_security"

    private const val KEY_APP_ROOT_CHECK = "app_root_check"
    private const val KEY_APP_CHECK = "app_check"
    private const val KEY_CUSTOMER_CHECK = "customer_check"
    private const val KEY_BOTTLE_CUSTOM = "bottle_custom"
    private const val KEY_OSS_FILE = "oss_file"
    private const val KEY_SETTINGS_NEWS = "settings_news"
    private const val KEY_ALI_CHECK_CONTENT = "ali_check_content"
    private const val KEY_ALI_CHECK_TIME = "ali_check_time"
    private const val KEY_OSS_UPDATE_1 = "oss_update_1"
    private const val KEY_POST_DEVICE_ID = "post_device_id"

    //添加任务
    private const val KEY_TASK_01_COUNT = "task_01_count"
    private const val KEY_TASK_01_GET = "task_01_get"
    private const val KEY_TASK_02_COUNT = "task_02_count"
    private const val KEY_TASK_02_GET = "task_02_get"

    private const val KEY_TASK_RESET_TIME = "task_reset_time"
    private const val KEY_TASK_03_COUNT = "task_03_count"
    private const val KEY_TASK_03_GET = "task_03_get"
    private const val KEY_TASK_04_COUNT = "task_04_count"
    private const val KEY_TASK_04_GET = "task_04_get"

    private const val KEY_DEFAULT_RADAR_BG = "default_radar_bg"

    private const val KEY_RY_MSG_ID_2 = "ry_msg_id_2"
    private const val KEY_RY_MSG_ID_3 = "ry_msg_id_3"
    private const val KEY_RY_MSG_ID_4 = "ry_msg_id_4"
    private const val KEY_RY_MSG_ID_5 = "ry_msg_id_5"
    private const val KEY_RY_MSG_ID_6 = "ry_msg_id_6"
    private const val KEY_DYNAMIC_TIME = "dynamic_time"
    private const val KEY_DYNAMIC_CACHE = "dynamic_cache"

    /**
     * Public so other code, such as the registration upload gate, can read the flag through get
     * with this default; an unset key therefore reads as true.
     */
    const val KEY_CRASH_DEBUG = "crash_debug"
    const val CRASH_DEBUG_DEFAULT = true
    private const val KEY_YOUNG_MODE_ENABLED = "young_mode_enabled"
    private const val KEY_YOUNG_MODE_PIN_HASH = "young_mode_pin_hash"
    private const val KEY_YOUNG_MODE_SALT = "young_mode_salt"

    private const val KEY_DYNAMIC_ALLOW_COMMENT = "dynamic_allow_comment"
    private const val DYNAMIC_ALLOW_COMMENT_DEFAULT = true
    private const val KEY_DYNAMIC_FILTER = "dynamic_filter"
    private const val KEY_ANIM = "anim"
    private const val KEY_RECENT_EMOJI = "recent_emoji"

    private const val KEY_NIGHT_MODE = "night_mode"
    private const val KEY_MARKET_NORMAL_10 = "market_normal_10"
    private const val KEY_MARKET_HUAWEI_10 = "market_huawei_10"
    private const val KEY_MARKET_VIVO_10 = "market_vivo_10"
    private const val KEY_MARKET_OPPO_10 = "market_oppo_10"
    private const val KEY_MARKET_HONOR_10 = "market_honor_10"
    private const val KEY_MARKET_XIAOMI_10 = "market_xiaomi_10"

    /**
     * Reads through the generic get, where the Boolean default selects decodeBool.
     */
    fun isMarketVivo() :Boolean{
        return get(KEY_MARKET_VIVO_10,DEFAULT_FLAG_FALSE)
    }

    /*------------------------ 封装区别于 MMKV_DEFAULT_ID 的函数 ------------------------*/

    //存储 User 信息
    private const val SP_ID_USER_STORE = "allMeetUnexpectedly"

    //存储 省份-城市-区县 行政区代码信息表
    private const val SP_ID_AD_CODE = "adCode"

    //存储 绿满信息
    private const val SP_ID_GREEN_CHECK = "greenCheck"
    private const val TAG = "SPUtil"

    /**
     * 清除所有键值对
     */
    fun clearAll() {
        // Wipes the default store only; the per-user, region-code and putG stores are left as they
        // are.
        getDefaultSpInstance(MMKV.MULTI_PROCESS_MODE).clearAll()
    }

    /**
     * 清除某个键值对
     * @param key
     */
    fun removeValue(key: String) {
        // Removes the key from the default store only, whatever type was stored under it.
        getDefaultSpInstance(MMKV.MULTI_PROCESS_MODE).removeValueForKey(key)
    }

    /**
     * 获取默认 MMKV_ID 的实例
     * @param mode
     *    MMKV 读写模式
     * @return
     */
    private fun getDefaultSpInstance(mode: Int): MMKV {
        // The null second argument opens the default store with no encryption key.
        return MMKV.defaultMMKV(mode, null)
    }

    /*------------------------ 封装为 MMKV_ID 存储的函数 ------------------------*/

    /**
     * 保存用户信息到Sp
     */
    fun putUserInt(key: String?, value: Int) {
        // The store name is the user id, a hyphen, then a fixed suffix, e.g. id 42 gives
        // 42-allMeetUnexpectedly; with no user info the id interpolates as the text null.
        getSpInstance("${UserSession.getUserInfo()?.id}${USER_ID_SEPARATOR}${SP_ID_USER_STORE}", MMKV.MULTI_PROCESS_MODE).encode(key, value)
    }
    /**
     * Sp获取用户保存信息
     */
    fun getUserInt(key: String?): Int {
        // Uses the same store name as putUserInt, so a read sees a write only under the same user;
        // a missing key returns 0.
        return getSpInstance("${UserSession.getUserInfo()?.id}${USER_ID_SEPARATOR}${SP_ID_USER_STORE}", MMKV.MULTI_PROCESS_MODE).decodeInt(key, 0)
    }

    /**
     * 获取省名
     * @param context
     * @param adcode
     *    行政区代码
     * @return 返回省名
     */
    fun getProvinceName(context: Context, adcode: String): String {
        // The region-code store's keys are six-digit codes and its values are region names.
        val spInstance = getSpInstance(SP_ID_AD_CODE, MMKV.MULTI_PROCESS_MODE)
        val stringBuilder = StringBuilder()
        // Any length other than 6, including an empty code, yields the localized unknown-position
        // text instead of a lookup.
        if (adcode.length == 6) {
            //行政区代码前两位为省级代码，如 110105 的省份行政区代码为 110000
            val substring = adcode.substring(0, 2)
            // A province missing from the table reads as the empty default, so the result can be
            // empty.
            val decodeProvince = spInstance.decodeString(substring + "0000", "")
            stringBuilder.append(decodeProvince)
        } else {
            stringBuilder.append(context.getString(R.string.text_unknown_position))
        }
        return stringBuilder.toString()
    }

    /**
     * 获取省市名称
     * @param context
     * @param adcode
     *    行政区代码
     * @return 返回省市名称
     */
    fun getProvinceCity(context: Context, adcode: String): String {
        val spInstance = getSpInstance(SP_ID_AD_CODE, MMKV.MULTI_PROCESS_MODE)
        val stringBuilder = StringBuilder()
        if (adcode.length == 6) {
            //行政区代码前两位为省级代码，前四位为市级代码
            val substring = adcode.substring(0, 2)
            // For 110105 the province key is 110000 and the city key below is 110100; when both
            // names are equal, only one is shown, otherwise they are joined with a space.
            val decodeProvince = spInstance.decodeString(substring + "0000", "")
            val substring2 = adcode.substring(0, 4)
            val cityName = spInstance.decodeString(substring2 + "00", "")
            if (decodeProvince == cityName) {
                //省市相同
                stringBuilder.append(decodeProvince)
            } else {
                stringBuilder.append(decodeProvince)
                stringBuilder.append(" ")
                stringBuilder.append(cityName)
            }
        } else {
            stringBuilder.append(context.getString(R.string.text_unknown_position))
        }
        return stringBuilder.toString()
    }

    /**
     * 获取省市区县名称
     * @param context
     * @param adcode
     *    行政区代码
     * @return 返回省市区县名称
     */
    fun getProvinceCityDistrict(context: Context, adcode: String): String {
        val spInstance = getSpInstance(SP_ID_AD_CODE, MMKV.MULTI_PROCESS_MODE)
        val stringBuilder = StringBuilder()
        if (adcode.length == 6) {
            //行政区代码前两位为省级代码，前四位为市级代码
            val substring = adcode.substring(0, 2)
            val decodeProvince = spInstance.decodeString(substring + "0000", "")
            val substring2 = adcode.substring(0, 4)
            val decodeCity = spInstance.decodeString(substring2 + "00", "")
            val decodeDistrict = spInstance.decodeString(adcode, "")
            // Three cases: if province equals city, the result is province plus district; else if
            // city equals district, it is province plus city; else all three names are joined by
            // spaces. Missing entries read as empty strings, so two missing names compare equal
            // and pick an earlier branch.
            if (decodeProvince == decodeCity) {
                //省市相同
                stringBuilder.append(decodeProvince)
                stringBuilder.append(" ")
                stringBuilder.append(decodeDistrict)
            } else if (decodeCity == decodeDistrict) {
                //市与区县相同
                stringBuilder.append(decodeProvince)
                stringBuilder.append(" ")
                stringBuilder.append(decodeCity)
            } else {
                //省市区
                stringBuilder.append(decodeProvince)
                stringBuilder.append(" ")
                stringBuilder.append(decodeCity)
                stringBuilder.append(" ")
                stringBuilder.append(decodeDistrict)
            }
        } else {
            stringBuilder.append(context.getString(R.string.text_unknown_position))
        }
        return stringBuilder.toString()
    }

    /**
     * 获取市名
     * @param context
     * @param adcode
     *    行政区代码（区县行政区代码）
     * @return 返回市名，没有市名时返回省名
     */
    fun getCityName(context: Context, adcode: String): String {
        val spInstance = getSpInstance(SP_ID_AD_CODE, MMKV.MULTI_PROCESS_MODE)
        val stringBuilder = StringBuilder()
        if (adcode.length == 6) {
            //行政区代码前两位为省级代码
            val substring = adcode.substring(0, 2)
            val decodeProvince = spInstance.decodeString(substring + "0000", "")
            //市
            val substring2 = adcode.substring(0, 4)
            var decodeCity = spInstance.decodeString(substring2 + "00", "")
            // An empty string is the default for a missing key, so this falls back to the province
            // name; if that is missing too, the result is empty.
            if (decodeCity == null || decodeCity.length == 0) {
                //如果没有市的值，就使用省的值
                decodeCity = decodeProvince
            }
            stringBuilder.append(decodeCity)
        } else {
            stringBuilder.append(context.getString(R.string.text_unknown_position))
        }
        return stringBuilder.toString()
    }

    /**
     * 行政区代码表是否为空
     * @return
     */
    fun isAdCodeEmpty(): Boolean {
        // True when the region-code store has no keys, which tells callers the table still needs
        // filling through putAdCode.
        val stringSet = getSpInstance(SP_ID_AD_CODE, MMKV.MULTI_PROCESS_MODE).allKeys()
        return stringSet == null || stringSet.size == 0
    }

    /**
     * 保存省市区县信息
     * @param key
     *    行政区代码
     * @param value
     *    行政区名称
     */
    fun putAdCode(key: String?, value: String?) {
        // Writes one code-to-name pair; the lookups above expect province entries ending in 0000
        // and city entries ending in 00.
        getSpInstance(SP_ID_AD_CODE, MMKV.MULTI_PROCESS_MODE).encode(key, value)
    }

    /**
     * 是否存在该键
     * @param key
     * @return
     */
    fun containsAdCodeKey(key: String?): Boolean {
        return getSpInstance(SP_ID_AD_CODE, MMKV.MULTI_PROCESS_MODE).contains(key)
    }

    /**
     * 是否存在该键
     * @param key
     * @return
     */
    fun containsDefaultKey(key: String?): Boolean {
        // Checks the default store, the same one that get and putValue use.
        return getDefaultSpInstance(MMKV.MULTI_PROCESS_MODE).contains(key)
    }

    /**
     * 获取指定 MMKV_ID 的实例
     * @param spName
     *    MMKV_ID
     * @param mode
     *    MMKV 读写模式
     * @return
     */
    private fun getSpInstance(spName: String, mode: Int): MMKV {
        // Opens a store by name; every caller in this object passes MULTI_PROCESS_MODE.
        return MMKV.mmkvWithID(spName, mode)
    }

    /**
     * 获取sp值
     * @param key
     * @param defaultValue
     *    默认值，类型决定读取方式
     * @return
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, defaultValue: T): T {
        // Every typed read goes to the default store, never to the per-user or region-code stores.
        val mmkv = getDefaultSpInstance(MMKV.MULTI_PROCESS_MODE)
        // The runtime type of defaultValue picks the decoder, e.g. get(KEY_CRASH_DEBUG, true) uses
        // decodeBool; T must match that type for the unchecked cast to hold. A null default, or
        // any type outside the five listed such as Double, throws UnsupportedTypeException.
        return when (defaultValue) {
            is String -> mmkv.decodeString(key, defaultValue) as T
            is Int -> mmkv.decodeInt(key, defaultValue) as T
            is Boolean -> mmkv.decodeBool(key, defaultValue) as T
            is Float -> mmkv.decodeFloat(key, defaultValue) as T
            is Long -> mmkv.decodeLong(key, defaultValue) as T
            else -> throw UnsupportedTypeException("[get] not define this == $defaultValue")
        }
    }

    /**
     * 存储sp值，不支持的类型按字符串存储
     * @param key
     * @param any
     */
    fun putValue(key: String, any: Any) {
        val mmkv = getDefaultSpInstance(MMKV.MULTI_PROCESS_MODE)
        // Types outside the five listed are stored as their toString text, so they can be read
        // back only as strings, through get with a String default.
        when (any) {
            is String -> mmkv.encode(key, any)
            is Int -> mmkv.encode(key, any)
            is Boolean -> mmkv.encode(key, any)
            is Float -> mmkv.encode(key, any)
            is Long -> mmkv.encode(key, any)
            else -> mmkv.encode(key, any.toString())
        }
    }

    /**
     * 获取默认存储的全部键值对
     */
    fun getAll(): Map<String, *>? {
        // Covers the default store only.
        // MMKV keeps no value types, so each value is returned as its raw stored bytes.
        val mmkv = getDefaultSpInstance(MMKV.MULTI_PROCESS_MODE)
        // allKeys may return null for an empty store, and the safe call then passes null on as the
        // result.
        return mmkv.allKeys()?.associateWith { mmkv.decodeBytes(it) }
    }

    /**
     * 存储绿满返回信息
     * @param spId
     *    唯一绿满ID
     * @param checkJson
     *    检测结果
     */
    fun putG(spId: String, checkJson: String) {
        // Writes checkJson under spId in a dedicated named store, replacing any earlier value for
        // the same id.
        getSpInstance(SP_ID_GREEN_CHECK, MMKV.MULTI_PROCESS_MODE).encode(spId, checkJson)
    }

    /**
     * 获取存储绿满信息
     */
    fun getG(spId: String): String {
        // A missing id yields an empty string rather than null.
        return getSpInstance(SP_ID_GREEN_CHECK, MMKV.MULTI_PROCESS_MODE).decodeString(spId) ?: ""
    }

}
