/*
 * Response with code and message, whose data holds member id and mutable charge ratio.
 */
package com.brarebex.driftbottle.obj

data class InfoBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val member_id:String,
        var service_charge_ratio: Float
    )
}
