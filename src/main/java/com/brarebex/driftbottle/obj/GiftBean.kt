/*
 * Holds a status code, message and list of gifts, each with name, picture, price, id and update
 * time as strings.
 */
package com.brarebex.driftbottle.obj

data class GiftBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val gift_list: List<Gift>
    )

    data class Gift(
        val gift_name: String,
        val gift_picture: String,
        val gift_price: String,
        val id: String,
        val update_time: String
    )
}
