/*
 * Response holding a code, a message and a list of welfare strings.
 */
package com.brarebex.driftbottle.obj

data class KeyPayBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val welfare_list: List<String>
    )
}
