/*
 * Builds a fuzzy-search regex from query text with one lookahead per character, so the characters
 * may appear in any order.
 */
package com.brarebex.driftbottle.activity.find

import com.brarebex.driftbottle.base.BaseViewModel
import java.util.regex.Pattern

class RadarSettingsViewModel : BaseViewModel() {
    companion object {
        // 模糊搜索正则表达式构造：要求每个字符都出现，构造失败时返回 null
        fun toFuzzyPattern(content : String) : Pattern? {
            try {
                val finalPattern = StringBuilder()
                for (i in content.indices) {
                    // For "ab" this builds (?=.*a)(?=.*b). Characters are appended unescaped, so a
                    // query like "(" fails to compile and yields null.
                    finalPattern.append("(?=.*")
                        .append(content[i])
                        .append(")")
                }
                return Pattern.compile(finalPattern.toString())
            } catch (e: Exception) {
                return null
            }
        }
    }
}
