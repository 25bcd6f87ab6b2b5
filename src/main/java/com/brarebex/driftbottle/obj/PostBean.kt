/*
 * Response with a code and message; its data class has no fields.
 */
package com.brarebex.driftbottle.obj

data class PostBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    class Data
}
