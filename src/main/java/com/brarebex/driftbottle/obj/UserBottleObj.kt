/*
 * Wraps a list of user bottles, each carrying only its content text.
 */
package com.brarebex.driftbottle.obj

import java.util.ArrayList

class UserBottleObj(
    val list: ArrayList<UserBottle>
) {
    data class UserBottle(
        val content: String
    )
}
