/*
 * Holds a status code, message and a token string inside data.
 */
package com.brarebex.driftbottle.obj

data class RongYunBean(
    val code: Int,
    val `data`: Data,
    val msg: String
){
    data class Data(
        val token: String
    )
}
