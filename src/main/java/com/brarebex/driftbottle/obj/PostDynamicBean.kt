/*
 * Response with a code, a message and data holding one integer id.
 */
package com.brarebex.driftbottle.obj

data class PostDynamicBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val id: Int
    )
}
