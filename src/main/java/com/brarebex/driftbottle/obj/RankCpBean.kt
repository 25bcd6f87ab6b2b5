/*
 * Same shape as RankBean, except each ranking entry carries a list of Info instead of one.
 */
package com.brarebex.driftbottle.obj

data class RankCpBean(
    val code: Int,
    val `data`: Data,
    val msg: String
){
    data class Data(
        val ranklist: List<Ranklist>
    )

    data class Ranklist(
        val info: List<Info>,
        val member_id: String,
        val rank: Int,
        val score: Int
    )
}
