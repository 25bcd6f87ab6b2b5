/*
 * Holds a status code, message and verification result whose fields, including passed, are
 * strings.
 */
package com.brarebex.driftbottle.obj

data class GetVerifyResultBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val certifyId: String,
        val message: String,
        val passed: String,
        val subcode: String
    )
}
