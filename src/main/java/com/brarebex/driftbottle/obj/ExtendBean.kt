/*
 * Models a response wrapping one user_extend record of counts, balances and an overdue time.
 */
package com.brarebex.driftbottle.obj

data class ExtendBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val user_extend: UserExtend
    )

    /**
     * All fields are Strings, including the counts and balances.
     */
    data class UserExtend(
        val fans_count: String,
        val follow_count: String,
        val gold_coin_balance: String,
        val member_id: String,
        val score_balance: String,
        val vip_overdue_time: String
    )
}
