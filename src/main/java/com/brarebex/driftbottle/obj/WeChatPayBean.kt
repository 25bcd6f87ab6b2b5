package com.brarebex.driftbottle.obj

/**
 * 功能描述：微信支付需要的字段
 */
data class WeChatPayBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    /**
     * `package` is backticked because it is a Kotlin keyword. Every field is a string, including
     * timestamp.
     */
    data class Data(
        val appid: String,
        val partnerid: String,
        val prepayid: String,
        val noncestr: String,
        val timestamp: String,
        val sign: String,
        val `package`: String
    )
}
