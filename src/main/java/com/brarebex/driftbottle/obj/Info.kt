/*
 * Holds a user's profile of gender, avatar, id, nickname and an optional hidden flag.
 */
package com.brarebex.driftbottle.obj

/**
 * 描述：个人信息
 */
class Info(
     val user_info:UserInfo
){
    class UserInfo(
            val gender:String,
            val head_picture:String,
            val id:String,
            val nickname:String,
            val is_hidden: Int?
    )
}
