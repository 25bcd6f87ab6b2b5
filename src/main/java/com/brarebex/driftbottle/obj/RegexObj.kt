package com.brarebex.driftbottle.obj

import p6.v_2

data class RegexObj(
    val content:String,
    val count: Int,
    val chat: Boolean,
    ) {
    /**
     * Stays null until init() is called; callers must call init before using regex.
     */
    var regex: v_2? = null

    fun init(){
        regex = v_2(content)
    }
}
