/*
 * Wraps a coded response whose data carries a list of fans as user info entries.
 */
package com.brarebex.driftbottle.obj

data class FansBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val fans_list: List<LoginBean.UserInfo>
    )
}
