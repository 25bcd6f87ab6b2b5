/*
 * Pairs a pattern string with a count and a chat flag.
 */
package com.brarebex.driftbottle.obj

data class RegexObj(
    val content:String,
    val count: Int,
    val chat: Boolean,
    ) {
    /**
     * Stays null until init compiles content and is not part of equals or copy.
     */
    var regex: Regex? = null

    fun init(){
        regex = Regex(content)
    }
}
