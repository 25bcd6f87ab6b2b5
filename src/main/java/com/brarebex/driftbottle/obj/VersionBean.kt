/*
 * Reply wrapper whose data holds the version string, remark, download link and share link.
 */
package com.brarebex.driftbottle.obj

data class VersionBean(
        val code: Int,
        val `data`: Data,
        val msg: String
) {
    data class Data(
            val link: String,
            val remark: String,
            val share_link: String,
            val version: String
    )
}
