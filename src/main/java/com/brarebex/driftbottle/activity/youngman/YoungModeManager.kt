package com.brarebex.driftbottle.activity.youngman

import app.utils.MessageDigestUtils
import app.utils.SPUtil
import java.util.UUID

/**
 * 青少年模式管理器
 * 负责 PIN 码设置、验证、以及青少年模式状态管理
 */
object YoungModeManager {

    // SharedPreferences Key
    const val KEY_ENABLED = "young_mode_enabled"
    /**
     * Salt and hash are kept apart; both must be present for verifyPin to ever succeed.
     */
    private const val KEY_SALT = "young_mode_salt"
    private const val KEY_HASH = "young_mode_pin_hash"

    // PIN 码必须是4个数字
    private val PIN_PATTERN = Regex("^\\d{4}$")

    /**
     * 临时存储用户在设置界面输入的 PIN 码（用于二次确认）
     * 注意：仅在同一进程内有效，Activity 被系统杀死后会丢失
     */
    object PendingPinHolder {
        var pendingPin: String? = null
    }

    /**
     * 检查青少年模式是否已开启
     */
    fun isEnabled(): Boolean {
        return SPUtil.get(KEY_ENABLED, false)
    }

    /**
     * 开启青少年模式并保存 PIN 码（salt + hash）
     * @param pin 4位数字 PIN 码（已通过二次确认）
     * @return 是否设置成功
     */
    fun setPin(pin: String): Boolean {
        if (!PIN_PATTERN.matches(pin)) return false

        // A new random salt on each setPin makes the same PIN store a different hash each time.
        val salt: String = UUID.randomUUID().toString()
        val hash: String = hashPin(salt, pin)

        SPUtil.putValue(KEY_SALT, salt)
        SPUtil.putValue(KEY_HASH, hash)
        // Enabled is written last, so the mode is only reported on after salt and hash are saved.
        SPUtil.putValue(KEY_ENABLED, true)
        return true
    }

    /**
     * 计算 "salt:pin" 的散列
     */
    fun hashPin(salt: String, pin: String): String {
        // The colon separates salt and PIN inside the hashed text, e.g. salt "abc" and PIN "1234"
        // give "abc:1234".
        return MessageDigestUtils.textSha1("$salt:$pin")
    }

    /**
     * 验证 PIN 码是否正确
     * @param pin 用户输入的 PIN 码
     * @return 是否验证成功
     */
    fun verifyPin(pin: String): Boolean {
        // Rejected before any lookup, so empty or non-digit input never reaches the hash.
        if (!PIN_PATTERN.matches(pin)) return false

        val storedSalt: String = SPUtil.get(KEY_SALT, "")
        val storedHash: String = SPUtil.get(KEY_HASH, "")

        if (storedSalt.isEmpty() || storedHash.isEmpty()) return false

        return hashPin(storedSalt, pin) == storedHash
    }

    /**
     * 清除所有青少年模式相关设置
     */
    fun clearYoungModeSettings() {
        // All three keys are removed together; leaving the enabled key alone would lock with no
        // PIN able to unlock.
        SPUtil.removeValue(KEY_ENABLED)
        SPUtil.removeValue(KEY_SALT)
        SPUtil.removeValue(KEY_HASH)
    }
}
