/*
 * Mirrors a nested audit result: an overall conclusion and log id, then per-text Data entries,
 * each listing AuditData whose Hits give probabilities and matched words.
 */
package com.brarebex.driftbottle.obj

data class BaiduAudioBean(
    val conclusion: String,
    val conclusionType: Int,
    val `data`: List<Data>,
    val log_id: Long,
        val rawText: List<String>,
        val sn: String
)
{
    data class Data(
        val auditData: List<AuditData>,
        val conclusion: String,
        val conclusionType: Int,
        val text: String
    )

    data class AuditData(
        val hits: List<Hit>,
        val msg: String,
        val subType: Int,
        val type: Int
    )

    data class Hit(
        val probability: Double,
        val words: List<Any>
    )
}
