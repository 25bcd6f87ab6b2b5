/*
 * Holds a status code, message and ranking entries, each with a member id, rank, score and one
 * Info.
 */
package com.brarebex.driftbottle.obj

data class RankBean(
    val code: Int,
    val `data`: Data,
    val msg: String
){
    data class Data(
        val ranklist: List<Ranklist>
    )

    data class Ranklist(
        val info: Info,
        val member_id: String,
        val rank: Int,
        val score: Int
    )
}
