/*
 * Wraps a coded response whose users list, and each entry in it, may be null.
 */
package com.brarebex.driftbottle.obj

data class GetChaBlackBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val users: List<String?>?
    )
}
