/*
 * Models a response whose data carries a single coin_number string.
 */
package com.brarebex.driftbottle.obj

data class DeductionsBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val coin_number: String
    )
}
