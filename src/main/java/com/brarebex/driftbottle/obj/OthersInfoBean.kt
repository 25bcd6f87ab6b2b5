/*
 * Response wrapper for another user's profile; the profile reuses LoginBean.UserInfo, and the
 * follow flags are Ints.
 */
package com.brarebex.driftbottle.obj

data class OthersInfoBean(
    val code: Int,
    val data: Data,
    val msg: String
){
    data class Data(
        val fans_count: String,
        val follow_count: String,
        val is_follow: Int,
        val is_fans: Int,
        val user_info: LoginBean.UserInfo
    )
}
