/*
 * Masks or flags text using regex rules that are parsed from stored JSON settings on first use.
 * maskMessage and customerCheck return early when either the current user's id or the given id
 * passes RongYunHelper.isDigitId. Otherwise they run each rule and count the distinct characters
 * among its matches. A rule takes effect only when that count reaches its count: maskMessage then
 * replaces the matches with asterisks, and customerCheck returns true.
 */
package app.utils

import app.chat.provider.RongYunHelper
import session.UserSession
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarebex.driftbottle.obj.RegexObj
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GreenCheckUtils {
    /** The object itself, as the chat providers reach it (`GreenCheckUtils.instance`). */
    @JvmField
    val instance: GreenCheckUtils = this

    private const val MASK = "*"
    private var appRegexes: ArrayList<RegexObj>? = null
    private var customerRegexes: ArrayList<RegexObj>? = null
    
    /**
     * Removes each character that occurs again later, keeping its last copy, so the remaining
     * length is the number of distinct characters; "aab" becomes "ab", length 2.
     */
    private val duplicateRegex: Regex by lazy { Regex("(?s)(.)(?=.*\\1)") }
    /**
     * Read once on first use, so later changes to the setting are never seen.
     */
    private val chatCheckEnabled: Boolean by lazy { SPUtil.get("chat_check", true) }

    suspend fun appCheckAsync(
        content: CharSequence, 
        userId: String, 
        isChat: Boolean
    ): CharSequence = withContext(Dispatchers.IO) {
        // isChat is passed on as the high-risk flag.
        maskMessage(content, userId, isChat)
    }

    suspend fun customerCheck(content: CharSequence, id: String): Boolean =
        withContext(Dispatchers.IO) {
            val currentUserId = UserSession.getUserInfo()?.id
            if (currentUserId?.let { RongYunHelper.isDigitId(it) } == true || 
                RongYunHelper.isDigitId(id)) {
                return@withContext false
            }
            
            // While the stored setting is empty, the list stays null and loading is retried on
            // every call.
            if (customerRegexes == null) {
                loadCustomerRegexes()
            }
            
            val regexes = customerRegexes ?: return@withContext false
            for (regexObj in regexes) {
                val regex = regexObj.regex ?: continue
                
                with(StringBuilder()) {
                    // The replace result is discarded; the lambda only gathers every matched
                    // substring into this builder.
                    regex.replace(content) { r ->
                        append(r.value)
                        this
                    }
                    // Matches "spam" and "maps" give "spammaps", which has 4 distinct characters;
                    // a rule count of 4 makes this return true.
                    if (duplicateRegex.replace(this, "").length >= regexObj.count) {
                        return@withContext true
                    }
                }
            }
            false
        }

    fun maskMessage(message: CharSequence, senderUserId: String, isHighRisk: Boolean): CharSequence = run {
        val currentUserId = UserSession.getUserInfo()?.id
        if (currentUserId?.let { RongYunHelper.isDigitId(it) } == true || 
            RongYunHelper.isDigitId(senderUserId)) {
            return@run message
        }
        
        if (appRegexes == null) {
            loadAppRegexes()
        }

        val regexes = appRegexes ?: return@run message
        val workContent = StringBuilder(message)
        
        for (regexObj in regexes) {
            val regex = regexObj.regex ?: continue
            
            // A fresh buffer per rule, so each rule counts only its own matches.
            val maskBuffer = StringBuilder()
            
            // When the chat setting is off, high-risk messages are checked only by rules whose
            // chat flag is set.
            if (!chatCheckEnabled && isHighRisk && !regexObj.chat) {
                continue
            }
            
            // Collects the matched text and replaces it with mask characters of the same length
            val masked = regex.replace(workContent) { r ->
                maskBuffer.append(r.value)
                MASK.repeat(r.value.length)
            }
            
            // The masked text is kept only past the threshold, and later rules match against it,
            // asterisks included.
            if (duplicateRegex.replace(maskBuffer, "").length >= regexObj.count) {
                workContent.replace(0, workContent.length, masked)
            }
        }
        
        workContent.toString()
    }

    fun loadAppRegexes() {
        val checkStr = SPUtil.getG("app_check")
        if (checkStr.isEmpty()) return
        
        try {
            val type = object : TypeToken<List<RegexObj>>() {}.type
            // If parsing throws, the catch leaves the list that was already loaded in place.
            appRegexes = Gson().fromJson(checkStr, type)
            appRegexes?.forEach { it.init() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadCustomerRegexes() {
        val checkStr = SPUtil.getG("customer_check")
        if (checkStr.isEmpty()) return
        
        try {
            val type = object : TypeToken<List<RegexObj>>() {}.type
            customerRegexes = Gson().fromJson(checkStr, type)
            customerRegexes?.forEach { it.init() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
