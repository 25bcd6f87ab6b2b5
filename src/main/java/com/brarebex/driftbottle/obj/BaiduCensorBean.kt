/*
 * Immutable nested value types for a moderation verdict: an overall conclusion and type, a list of
 * per-item Data results, and within each item its hits, down to the matched keywords and their
 * position lists.
 */
package com.brarebex.driftbottle.obj

data class BaiduCensorBean(
    val conclusion: String,
    val conclusionType: Int,
    val `data`: List<Data>,
    val isHitMd5: Boolean,
    val log_id: Long
) {
    data class Data(
        val conclusion: String,
        val conclusionType: Int,
        val hits: List<Hit>,
        val msg: String,
        val subType: Int,
        val type: Int
    )

    /**
     * A Hit carries model-based position lists alongside keyword-based ones and the matched words.
     */
    data class Hit(
        val datasetName: String,
        val modelHitPositions: List<List<Double>>,
        val probability: Double,
        val wordHitPositions: List<WordHitPosition>,
        val words: List<String>
    )

    data class WordHitPosition(
        val keyword: String,
        val label: String,
        val positions: List<List<Int>>
    )
}
