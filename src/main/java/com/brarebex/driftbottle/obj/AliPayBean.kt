package com.brarebex.driftbottle.obj

/**
 * 功能描述：阿里支付需要的字段
 */
data class AliPayBean(
    val code: Int,
    val `data`: String,
    val msg: String
)
