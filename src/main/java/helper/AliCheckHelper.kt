package helper

import api.ApiFlow
import app.utils.DateUtils
import app.utils.SPUtil
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.obj.AliContentCheckBean
import com.brarebex.driftbottle.obj.AliVoiceCheckBean
import kotlinx.coroutines.CoroutineScope

/**
 * Content moderation: judges the server's check beans, keeps the account's violation record and
 * the flag that turns the upload and posting functions off after too many violations.
 * The record lives in SPUtil: "ali_check_time" = start of the current window (ms),
 * "ali_check_content" = violations counted in it.
 */
object AliCheckHelper {

    private const val KEY_COUNT = "ali_check_content"
    private const val KEY_TIME = "ali_check_time"

    /** Violations within one window that turn the functions off for the rest of it. */
    private const val VIOLATION_LIMIT = 3
    /**
     * 24 h = 86,400,000 ms.
     */
    private const val WINDOW_MS = 24 * 3600 * 1000L

    private const val SUCCESS = 200

    /** True while the account has reached the violation limit in the current window. */
    fun isDisabled(): Boolean {
        val start = SPUtil.get(KEY_TIME, 0L)
        // Once the window has passed, the functions are on again even though the stored count is
        // stale. The next violation resets it.
        if (DateUtils.now() - start >= WINDOW_MS) return false
        return SPUtil.get(KEY_COUNT, 0) >= VIOLATION_LIMIT
    }

    /**
     * Whether a text or picture check passed. strict: only risk level "none" passes; otherwise
     * anything below "high" passes. A check that found nothing (no Data) passes.
     */
    fun isContentPassed(bean: AliContentCheckBean, strict: Boolean): Boolean {
        if (bean.code != SUCCESS) return false
        // A check with no Data counts as passed.
        val level = bean.data.Data?.RiskLevel ?: return true
        // "low" fails a strict check but passes a lenient one. Only "high" fails both.
        return if (strict) level == "none" else level != "high"
    }

    /**
     * Whether a voice (or image sent through the voice check) passed. strict: every result must
     * suggest "pass"; otherwise only "block" fails.
     */
    fun isContentPassed(bean: AliVoiceCheckBean, strict: Boolean): Boolean {
        if (bean.code != SUCCESS) return false
        // With no results, all() on the empty list is true, so the check passes.
        val results = bean.data.data.orEmpty().flatMap { it.results.orEmpty() }
        return results.all { if (strict) it.suggestion == "pass" else it.suggestion != "block" }
    }

    /**
     * Records one violation after a failed check; returns true when it reaches the limit, so the
     * functions are off (isDisabled) for the rest of the window. api and scope are the caller's.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun checkContent(api: ApiFlow, scope: CoroutineScope): Boolean {
        val now = DateUtils.now()
        var count = SPUtil.get(KEY_COUNT, 0)
        // The first violation after the window ends, or the first ever (start 0), opens a new
        // window at now and restarts the count.
        if (now - SPUtil.get(KEY_TIME, 0L) >= WINDOW_MS) {
            SPUtil.putValue(KEY_TIME, now)
            count = 0
        }
        count++
        SPUtil.putValue(KEY_COUNT, count)
        // For example, the third violation within 24 h returns true.
        return count >= VIOLATION_LIMIT
    }

    /**
     * The extra a flagged text message carries: what the partner is shown in place of the text,
     * the check's description of it (the violation tip when it gives none).
     */
    @Suppress("UNUSED_PARAMETER")
    fun uploadText(userId: String, bean: AliContentCheckBean): String =
        bean.data.Data?.Result?.firstOrNull()?.Description?.takeIf { it.isNotEmpty() }
            ?: BottleApplication.application.getString(R.string.tips_ali_check_01)
}
