/*
 * Describes a response envelope holding a list of entries, each with an account record, title,
 * content and an integer creation timestamp.
 */
package com.brarebex.driftbottle.obj

data class GetDynamicListBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val pdlist: List<Pdlist>
    )

    data class Pdlist(
        val account: LastTimeListBean.Account,
        val content: String,
        val create_time_ts: Int,
        val customdata: String,
        val id: Int,
        val member_id: String,
        val title: String
    )
}
