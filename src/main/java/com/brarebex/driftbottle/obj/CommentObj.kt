/*
 * Models one comment record with string fields and two Long values.
 */
package com.brarebex.driftbottle.obj

data class CommentObj(
        val si: String,
        val sn: String,
        val sg: String,
        val ci: String,
        val cn: String,
        val cg: String,
        val c: String,
        val tm: Long,
        val ti: Long,
) {
    fun isFirstComment(): Boolean{
        return ti == tm
    }
    /**
     * This property starts at -1 and is declared in the class body, so equality and copy ignore
     * it.
     */
    var numberFloor:Int = -1
}
