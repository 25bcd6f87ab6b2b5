/*
 * Plain holder for a content, gender and title, with no Room mapping.
 */
package com.brarebex.driftbottle.obj

data class NormalQaObj(
    val content: String,
    val gender: String,
    val title: String
)
