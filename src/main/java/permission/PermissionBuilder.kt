/*
 * Splits a list of permission names into normal runtime permissions and special permissions, then
 * hands both sets to PermissionX's request builder together with whichever host, activity or
 * fragment, was given. Depending on device API level and target SDK, background location and
 * notifications move from the special set to the normal one.
 */
package permission

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder as PermissionRequest

/**
 * 权限申请入口，绑定 FragmentActivity 或 Fragment 之一
 */
class PermissionBuilder {
    /**
     * Each constructor sets only one of these two fields; the other stays null and is passed to
     * the request as null.
     */
    @JvmField
    var activity: FragmentActivity? = null
    @JvmField
    var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * 构建权限请求对象
     */
    fun buildRequest(permissions: List<String>): PermissionRequest {
        // 权限列表
        val permissionsList = LinkedHashSet<String>()
        // LinkedHashSet drops duplicates but keeps the order given, so CAMERA listed twice is
        // requested once.
        val specialPermissionsList = LinkedHashSet<String>()

        val sdkInt = Build.VERSION.SDK_INT
        // Uses the activity when set, otherwise the fragment's context; requireContext throws if
        // the fragment is not attached.
        val targetSdkVersion = activity?.applicationInfo?.targetSdkVersion
            ?: fragment!!.requireContext().applicationInfo.targetSdkVersion

        // 分隔普通权限和特殊权限
        for (permission in permissions) {
            // Anything listed in allSpecialPermissions goes to the special set; every other
            // name is requested as a normal runtime permission.
            if (allSpecialPermissions.contains(permission)) {
                specialPermissionsList.add(permission)
            } else {
                permissionsList.add(permission)
            }
        }

        if (specialPermissionsList.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // Q is API 29 and R is API 30: a device on 30 with target 29 moves it to the normal
            // set, while a device on 31 leaves it special.
            if (sdkInt == Build.VERSION_CODES.Q || (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)) {
                // Android 10，或 Android 11 且 targetSdk 低于 30 时，把后台定位权限当做普通权限申请
                specialPermissionsList.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                permissionsList.add("android.permission.ACCESS_BACKGROUND_LOCATION")
            }
        }

        if (specialPermissionsList.contains("android.permission.POST_NOTIFICATIONS")) {
            // TIRAMISU is API 33, so below Android 13 or with a lower target, notifications stay
            // in the special set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 及以上且 targetSdk 不低于 33 时，把通知权限当做普通权限申请
                specialPermissionsList.remove("android.permission.POST_NOTIFICATIONS")
                permissionsList.add("android.permission.POST_NOTIFICATIONS")
            }
        }

        return PermissionRequest(activity, fragment, permissionsList, specialPermissionsList)
    }

    /**
     * buildRequestFromArray("a", "b") gives the same request as buildRequest(listOf("a", "b")).
     */
    fun buildRequestFromArray(vararg permissions: String): PermissionRequest =
        buildRequest(listOf(*permissions))
}
