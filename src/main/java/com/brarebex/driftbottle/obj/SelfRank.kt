/*
 * Holds a status code, message and a single rank, score and is_hidden value.
 */
package com.brarebex.driftbottle.obj

data class SelfRank(
    val code: Int,
    val data: Data,
    val msg: String
){
    data class Data(
        val is_hidden: Int,
        val rank: Int,
        val score: Int
    )
}
