/*
 * Holds a status code, message and a mobile string.
 */
package com.brarebex.driftbottle.obj

data class RegisterBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    /**
     * A plain class, so two Data instances compare by identity.
     */
    class Data(
        val mobile: String
    )
}
