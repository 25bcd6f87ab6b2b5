/*
 * Collects a registration attempt's request fields, device details and server reply into key=value
 * text, then uploads it in the background when the crash_debug flag is on. uploadRegisterFile is
 * the entry point: it checks the flag and calls buildRegisterParams, which masks secret fields
 * through maskValue. It flattens the resulting map into text and hands the bytes to an
 * asynchronous upload whose result and errors are both discarded.
 */
package app.utils

import android.os.Build
import android.util.ArrayMap
import app.aliyun.oss.FileDownloader
import model.RegisterObj
import kotlinx.coroutines.flow.catch

/**
 * 注册信息上传工具
 */
object RegisterUtils {

    /**
     * 构造注册接口入参，包含接口传参、设备信息与响应信息。
     */
    private fun buildRegisterParams(
        registerObj: RegisterObj,
        httpCode: Int,
        response: String
    ): ArrayMap<String, String?> {
        return ArrayMap<String, String?>().apply {
            put("registerObj.mobile", registerObj.phoneNumber)
            put("registerObj.gender", registerObj.gender)
            // 验证码、密码与授权令牌不写入上传内容，只保留是否填写
            put("registerObj.code", maskValue(registerObj.verifyCode))
            put("registerObj.adcode", registerObj.region)
            put("registerObj.password", maskValue(registerObj.password))
            put("registerObj.invitation_id", registerObj.inviteCode)
            put("registerObj.authLogToken", maskValue(registerObj.phoneToken))
            put("registerObj.thirdObj.nickName", registerObj.thirdObj?.nickName)
            put("registerObj.thirdObj.wechatOpenid", registerObj.thirdObj?.wechatOpenid)
            put("registerObj.thirdObj.wechatUrl", registerObj.thirdObj?.wechatUrl)

            // Stamped with the server-corrected clock from DateUtils, formatted in the device's
            // default locale and time zone.
            put("app_responseTime", DateUtils.format("yyyy-MM-dd HH:mm:ss", DateUtils.currentTimeMillis))
            put("app_versionName", "1.3.5")
            put("app_versionCode", "20260415")

            put("phone_model", Build.MODEL)
            put("phone_brand", Build.BRAND)
            put("phone_sdkInt", Build.VERSION.SDK_INT.toString())

            put("um_id", ViolationUtils.createDeviceId())
            put("httpCode", httpCode.toString())
            put("response", response)
        }
    }

    /**
     * 有值时以掩码代替，空值原样保留。
     */
    private fun maskValue(value: String?): String? {
        // A null value stays null and an empty value stays empty; any other value becomes six
        // asterisks, so the upload shows only whether the field was filled.
        return if (value.isNullOrEmpty()) value else "******"
    }

    /**
     * 上传注册参数与响应，仅在 crash_debug 开启时执行。
     */
    fun uploadRegisterFile(registerObj: RegisterObj, httpCode: Int, response: String) {
        // The flag is read from the default store; when it has never been set it falls back to
        // CRASH_DEBUG_DEFAULT.
        if (!SPUtil.get(SPUtil.KEY_CRASH_DEBUG, SPUtil.CRASH_DEBUG_DEFAULT)) return

        val builder = StringBuffer()
        val params = buildRegisterParams(registerObj, httpCode, response)
        // ArrayMap orders entries by key hash, so the lines need not follow the put order; null
        // values print as the text null.
        params.entries.forEach { entry ->
            builder.append("${entry.key}=${entry.value}\n")
        }

        GlobalScopeUtils.startAsync {
            // The returned flow is cold, so the collect below is what starts the upload; catch
            // stops failures from reaching the coroutine.
            FileDownloader.uploadFile(
                FileDownloader.currentPath(),
                false,
                true,
                builder.toString().toByteArray()
            ).catch {
                // 上传失败忽略
            }.collect {
                // 上传结果忽略
            }
        }
    }
}
