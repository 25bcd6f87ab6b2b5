/*
 * Models a nested voice-check response: an outer wrapper holds Data, whose optional list has DataX
 * entries that each carry a taskId, a url and their own optional results.
 */
package com.brarebex.driftbottle.obj

/**
 * 功能描述：阿里云 内容安全 api 识别
 */
data class AliVoiceCheckBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val code: Int,
        val data: List<DataX>?,
        val msg: String
    )

    data class DataX(
        val code: Int,
        val dataId: String,
        val msg: String,
        val results: List<Result>?,
        val taskId: String,
        val url: String
    )

    /**
     * Only suggestion may be null here; rate is a Double.
     */
    data class Result(
        val label: String,
        val rate: Double,
        val scene: String,
        val suggestion: String?
    )
}
