/*
 * Wraps a coded response whose data carries the list of followed users.
 */
package com.brarebex.driftbottle.obj

data class FollowBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val follow_list: List<LoginBean.UserInfo>
    )
}
