/*
 * Wraps a coded response whose data nests one account string together with its user name.
 */
package com.brarebex.driftbottle.obj

data class GetAccountBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val accounts: Accounts
    )

    data class Accounts(
        val account: String,
        val user_name: String
    )
}
