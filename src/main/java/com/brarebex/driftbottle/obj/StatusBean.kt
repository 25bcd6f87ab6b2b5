/*
 * Reply wrapper with a code, a message and an integer status.
 */
package com.brarebex.driftbottle.obj

data class StatusBean(
        val code: Int,
        val `data`: Data,
        val msg: String
) {
    data class Data(
            val status: Int
    )
}
