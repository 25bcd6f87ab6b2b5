/*
 * Works out the avatar and nickname shown for a ranking entry, hiding real details when the user
 * is marked hidden.
 */
package com.brarebex.driftbottle.activity.rank

import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.obj.Info

class RankingViewModel : BaseViewModel() {

    companion object {

        /**
         * 获取头像
         */
        fun avatarUrlOf(info: Info) =
            if (info.user_info.is_hidden == 1) {
                if (info.user_info.gender == "2") {
                    "member/2.png"
                } else {
                    "member/1.png"
                }
            } else info.user_info.head_picture

        /**
         * 获取用户名, 是否匿名
         */
        fun nicknameOf(info: Info) = (if (info.user_info.is_hidden == 1)
            BottleApplication.application.getString(R.string.tips_rank_unknown)
        else info.user_info.nickname)!!

    }

}
