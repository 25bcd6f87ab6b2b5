/*
 * Response with code and message, whose data carries only a certifyId string.
 */
package com.brarebex.driftbottle.obj

class InitVerifyIdBean(
        val code: Int,
        val `data`: Data,
        val msg: String
) {
    data class Data(
            val certifyId: String
    )
}
