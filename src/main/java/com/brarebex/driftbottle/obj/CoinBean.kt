/*
 * Models a response whose data holds a list of coin entries, each with string amounts and an id.
 */
package com.brarebex.driftbottle.obj

data class CoinBean(
        val code: Int,
        val `data`: Data,
        val msg: String
) {
    data class Data(
            val coin_list: List<Coin>

    )

    data class Coin(
            val extra_number: String,
            val gold_coin_number: String,
            val id: String,
            val money: String,
    ){
        /**
         * This property is declared in the class body, so equality and copy ignore it; it starts
         * as false.
         */
        var useKey: Boolean = false
    }

}
