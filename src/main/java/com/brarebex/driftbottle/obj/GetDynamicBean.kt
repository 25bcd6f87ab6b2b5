/*
 * Wraps a coded response whose data holds a single GetDynamicListBean.Pdlist value.
 */
package com.brarebex.driftbottle.obj

data class GetDynamicBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) {
    data class Data(
        val pd: GetDynamicListBean.Pdlist
    )

}
