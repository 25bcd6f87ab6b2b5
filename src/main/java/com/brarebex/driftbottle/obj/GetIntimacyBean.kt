/*
 * Describes a response envelope whose data carries a single integer intimacy value.
 */
package com.brarebex.driftbottle.obj

data class GetIntimacyBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val intimacy: Int
    )
}
