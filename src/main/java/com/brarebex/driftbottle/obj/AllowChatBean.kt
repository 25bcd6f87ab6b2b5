/*
 * Holds a response code, message and one member's allow_chat value with its id.
 */
package com.brarebex.driftbottle.obj

data class AllowChatBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val allow_chat: Int,
        val member_id: String
    )
}
