/*
 * Describes a response envelope carrying a token and a phone number, plus login data that may be
 * null.
 */
package com.brarebex.driftbottle.obj

data class GetPhoneByTokenBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val token: String,
        val phone: String,
        val logininfo: LoginBean.Data?
    )
}
