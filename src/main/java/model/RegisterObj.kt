package model

import com.brarebex.driftbottle.obj.ThirdObj

/**
 * 注册表单：手机号、性别、验证码、地区代码、密码、邀请码、一键登录令牌、第三方信息
 */
data class RegisterObj(
    val phoneNumber: String,
    val gender: String,
    val verifyCode: String,
    val region: String,
    val password: String,
    val inviteCode: String,
    val phoneToken: String?,
    val thirdObj: ThirdObj?
)
