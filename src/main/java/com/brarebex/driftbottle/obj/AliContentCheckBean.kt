/*
 * Models a nested content-check response: an outer code and msg wrap Data, whose DataX may be null
 * and may hold a risk level and a list of Result entries.
 */
package com.brarebex.driftbottle.obj

/**
 * 功能描述：阿里云 内容安全 api 识别
 */
data class AliContentCheckBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val Code: Int,
        val Data: DataX?,
        val Msg: String,
        val RequestId: String
    )

    data class DataX(
        val DataId: String,
        val Result: List<Result>?,
        val RiskLevel: String?
    )

    /**
     * RiskWords is the only Result field that may be null.
     */
    data class Result(
        val Description: String,
        val Confidence: String,
        val Label: String,
        val RiskWords: String?
    )
}
