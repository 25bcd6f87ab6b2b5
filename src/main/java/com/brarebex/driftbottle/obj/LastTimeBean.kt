/*
 * Response carrying a code, a message and an optional start and end pair.
 */
package com.brarebex.driftbottle.obj

data class LastTimeBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    /**
     * List resolves to the nested class below, so this holds one nullable pair, not a collection.
     */
    data class Data(
        val list: List?
    )

    data class List(
        val end: String,
        val start: String
    )
}
