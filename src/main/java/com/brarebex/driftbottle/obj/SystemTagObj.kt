/*
 * Holds a list of system tags, each with a name, creation time and hot value.
 */
package com.brarebex.driftbottle.obj

import java.util.ArrayList

class SystemTagObj(
    val list: ArrayList<SystemTag>
) {
    data class SystemTag(
        val tag_name: String,
        val tag_create: Long,
        val tag_hot: Int
    )
}
