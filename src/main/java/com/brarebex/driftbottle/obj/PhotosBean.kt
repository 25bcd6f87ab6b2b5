/*
 * Response holding a status code, a message and a nullable list of photo object names.
 */
package com.brarebex.driftbottle.obj

data class PhotosBean(
    val code: Int,
    val data: Data,
    val msg: String
) {
    data class Data(
        val photo_list: List<Photo>?
    )

    data class Photo(
        val object_name: String
    )
}
