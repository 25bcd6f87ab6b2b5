/*
 * List of user tags; count and current are var, so entries change in place.
 */
package com.brarebex.driftbottle.obj

import java.util.ArrayList

class UserTagObj(
    val list: ArrayList<UserTag>
) {
    data class UserTag(
        val tag_name: String,
        var tag_count: Int,
        var tag_current: Int
    )
}
