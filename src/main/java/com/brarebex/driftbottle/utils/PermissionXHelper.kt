/*
 * Wraps PermissionX so that callers request a list of Android runtime permissions with optional
 * callbacks for all granted and for any denied. Before asking the system, requestPermission checks
 * the process-wide requestedPermissions set to find permissions that were asked for before, are
 * still denied and get no rationale. If it finds any, it shows a dialog that points to the app
 * settings page instead of making a request. Otherwise it starts the PermissionX request and a
 * delayed coroutine that shows the base fragment's or activity's permission layout if the system
 * dialog is still pending; handleRequestResult cancels that coroutine, hides the layout and calls
 * the callbacks. The rest maps permissions to groups, builds one PermissionItem per group with an
 * icon and a tip resource, and binds those items in PermissionAdapter.
 */
package com.brarebex.driftbottle.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.permissionx.guolindev.PermissionX

import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BaseAdapter
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.base.BaseViewHolder
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.databinding.HolderPermissionBinding

import dialog.AllDialog

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.utils.DebugLogger

import kotlinx.coroutines.Dispatchers

/**
 * Being an object, the state in requestedPermissions lasts for the whole process and is shared by
 * every caller, whatever screen it is on.
 */
object PermissionXHelper {

    // Permissions already passed to a system request in this process.
    private val requestedPermissions = mutableSetOf<String>()

    // 定义一个只读的 Map，用来映射权限和权限组
    // 使用 lazy 属性可以确保 permissionGroupMap 只被初始化一次
    val permissionGroupMap: Map<String, String> by lazy {
        // 使用 mapOf 方法创建一个包含所有权限映射的 Map
        mapOf(
            "android.permission.READ_CALENDAR" to "android.permission-group.CALENDAR",
            "android.permission.WRITE_CALENDAR" to "android.permission-group.CALENDAR",

            "android.permission.READ_CALL_LOG" to "android.permission-group.CALL_LOG",
            "android.permission.WRITE_CALL_LOG" to "android.permission-group.CALL_LOG",
            "android.permission.PROCESS_OUTGOING_CALLS" to "android.permission-group.CALL_LOG",

            "android.permission.CAMERA" to "android.permission-group.CAMERA",

            "android.permission.READ_CONTACTS" to "android.permission-group.CONTACTS",
            "android.permission.WRITE_CONTACTS" to "android.permission-group.CONTACTS",
            "android.permission.GET_ACCOUNTS" to "android.permission-group.CONTACTS",

            "android.permission.ACCESS_FINE_LOCATION" to "android.permission-group.LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION" to "android.permission-group.LOCATION",
            "android.permission.ACCESS_BACKGROUND_LOCATION" to "android.permission-group.LOCATION",

            "android.permission.RECORD_AUDIO" to "android.permission-group.MICROPHONE",

            "android.permission.READ_PHONE_STATE" to "android.permission-group.PHONE",
            "android.permission.READ_PHONE_NUMBERS" to "android.permission-group.PHONE",
            "android.permission.CALL_PHONE" to "android.permission-group.PHONE",
            "android.permission.ANSWER_PHONE_CALLS" to "android.permission-group.PHONE",
            "com.android.voicemail.permission.ADD_VOICEMAIL" to "android.permission-group.PHONE",
            "android.permission.USE_SIP" to "android.permission-group.PHONE",
            "android.permission.ACCEPT_HANDOVER" to "android.permission-group.PHONE",

            // 添加一个传感器权限：身体传感器
            "android.permission.BODY_SENSORS" to "android.permission-group.SENSORS",
            "android.permission.ACTIVITY_RECOGNITION" to "android.permission-group.ACTIVITY_RECOGNITION",

            "android.permission.SEND_SMS" to "android.permission-group.SMS",
            "android.permission.RECEIVE_SMS" to "android.permission-group.SMS",
            "android.permission.READ_SMS" to "android.permission-group.SMS",
            "android.permission.RECEIVE_WAP_PUSH" to "android.permission-group.SMS",
            "android.permission.RECEIVE_MMS" to "android.permission-group.SMS",

            "android.permission.READ_EXTERNAL_STORAGE" to "android.permission-group.STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" to "android.permission-group.STORAGE",

            "android.permission.ACCESS_MEDIA_LOCATION" to "android.permission-group.STORAGE",
            "android.permission.MANAGE_EXTERNAL_STORAGE" to "android.permission-group.STORAGE",
            "android.permission.BLUETOOTH_SCAN" to "android.permission-group.NEARBY_DEVICES",
            "android.permission.BLUETOOTH_ADVERTISE" to "android.permission-group.NEARBY_DEVICES",
            "android.permission.BLUETOOTH_CONNECT" to "android.permission-group.NEARBY_DEVICES",
            "android.permission.READ_MEDIA_IMAGES" to "android.permission-group.READ_MEDIA_VISUAL",
            "android.permission.READ_MEDIA_VIDEO" to "android.permission-group.READ_MEDIA_VISUAL",
            "android.permission.READ_MEDIA_AUDIO" to "android.permission-group.READ_MEDIA_AURAL",

            "android.permission.POST_NOTIFICATIONS" to "android.permission-group.NOTIFICATIONS",
            "android.permission.NEARBY_WIFI_DEVICES" to "android.permission-group.NEARBY_DEVICES",

            // 后台传感器数据收集权限
            "android.permission.BODY_SENSORS_BACKGROUND" to "android.permission-group.SENSORS"
        )
    }

    // 打开应用设置页面
    private fun openAppSettings(activity: FragmentActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" scheme with this app's package name points the details-settings action at
        // this app's own settings page, not at a general settings screen.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    // 定义权限类，它包含了权限的图标、解释文字和权限组名称
    class PermissionItem(
        val iconRes: Int?,  // 图标资源
        val explainRes: Int?,  // 解释文字资源
        val permissionGroup: String  // 权限组名称
    )

    /**
     * 处理权限请求结果的方法
     *
     * @param requestJob 权限请求任务
     * @param fragment 请求权限所在的Fragment
     * @param activity 请求权限所在的Activity
     * @param onAllGranted 当所有权限被授予时执行的回调
     * @param onDenied 当有权限被拒绝时执行的回调
     * @param allGranted 是否所有权限都被授予
     * @param grantedList 被授予的权限列表
     * @param deniedList 被拒绝的权限列表
     */
    private fun handleRequestResult(
        requestJob: Job?,
        fragment: Fragment?,
        activity: FragmentActivity?,
        onAllGranted: (() -> Unit)?,
        onDenied: (() -> Unit)?,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // 取消请求权限的任务，如果它还未完成
        requestJob?.cancel()
        /**
         * Both checks run on their own, so a caller that passes both a BaseFragment and a
         * BaseActivity gets both layouts hidden.
         */
        if (fragment is BaseFragment<*, *>) {
            fragment.hidePermissionLayout()
        }
        /**
         * activity here is the caller's argument, not the fragment's host, so a request made with
         * only a fragment hides only the fragment's layout.
         */
        if (activity is BaseActivity<*, *>) {
            activity.hidePermissionLayout()
        }
        // 如果所有权限都被授予
        if (allGranted) {
            // 如果设置了onAllGranted回调，调用它
            onAllGranted?.invoke()
        } else {
            // 如果设置了onDenied回调，调用它
            onDenied?.invoke()
        }
    }

    /**
     * 检查权限是被拒绝了
     *
     * @param context 应用上下文
     * @param permission 权限名称
     * @return 是否权限被拒绝了
     */
    private fun isPermissionDenied(context: Context, permission: String): Boolean {
        // 使用ContextCompat.checkSelfPermission方法检查权限
        // 如果返回PackageManager.PERMISSION_DENIED，说明权限被拒绝了
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * These lazy lists are built once per process and are meant to be passed as the permissions
     * argument of requestPermission.
     */
    val cameraPermissions: List<String> by lazy {
        listOf(Manifest.permission.CAMERA)
    }

    /**
     * On API 33 (TIRAMISU) and above only READ_MEDIA_IMAGES is asked for, and it maps to the
     * READ_MEDIA_VISUAL group. Below that, both external storage permissions are asked for, and
     * they map to the STORAGE group.
     */
    val storagePermissions: List<String> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
            Manifest.permission.READ_MEDIA_IMAGES
        ) else mutableListOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    val microphonePermissions: List<String> by lazy {
        listOf(Manifest.permission.RECORD_AUDIO)
    }

    val notificationPermissions: List<String> by lazy {
        listOf(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * ACCESS_NETWORK_STATE has no entry in permissionGroupMap, so convertToPermissionsList drops
     * it and it never gets a line in the dialog or adapter.
     */
    val locationPermissions: List<String> by lazy {
        mutableListOf<String>(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
        )
    }

    /**
     * Uses the same version split and the same contents as storagePermissions.
     */
    val albumPermissions: List<String> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
            Manifest.permission.READ_MEDIA_IMAGES
        ) else mutableListOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * 请求权限的方法，接受一个权限列表和可选的Activity，Fragment，以及权限全部被允许时和拒绝时的回调
     */
    fun requestPermission(
        permissions: List<String>,
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        onAllGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null
    ) {
        // 获取Activity
        val associatedActivity = fragment?.activity ?: activity ?: return
        // Permissions that were requested before, are still denied and no longer get a rationale
        // are gathered here. If any are found, the settings dialog replaces the system request
        // entirely.
        val permanentlyDeniedPermissions = mutableListOf<String>()
        // All three conditions are needed, because shouldShowRequestPermissionRationale is also
        // false before the first request ever made. For example, the first call for CAMERA is not
        // in requestedPermissions, so it goes to the system. A later call after the user blocked
        // it has no rationale, is in the set and is denied, so it is collected here.
        permissions.forEach { permission ->
            val shouldShowRationale =
                associatedActivity.shouldShowRequestPermissionRationale(permission)
            if (!shouldShowRationale && permission in requestedPermissions &&
                isPermissionDenied(associatedActivity, permission)
            ) {
                permanentlyDeniedPermissions.add(permission)
            }
        }
        // A single blocked permission diverts the whole call, so the other permissions in the same
        // list are not requested either.
        if (permanentlyDeniedPermissions.isNotEmpty()) {
            // 获取权限组信息并显示在提示信息中
            val permissionsInfo = convertToPermissionsList(
                permanentlyDeniedPermissions
            )
            // 设置对话框的消息内容
            val message = buildString {
                // The leading newline puts the group list on the line after the tips text, and
                // each group label then ends its own line.
                append("\n")
                // permissionsInfo already holds one entry per group. For example, a blocked coarse
                // and fine location pair produces a single location line.
                permissionsInfo.forEach { permissionItem ->
                    val permissionInfo = getPermissionGroupLabel(
                        context = associatedActivity,
                        permissionGroup = permissionItem.permissionGroup
                    )
                    append(permissionInfo)
                    append("\n") // 每个权限信息后添加换行符
                }
            }
            // Only onRight is given, so choosing cancel runs no callback from this helper.
            AllDialog(associatedActivity)
                .showOkCancelDialog(
                    content = BottleApplication.application.getString(R.string.tips_to_settings) + message,
                    left = BottleApplication.application.getString(R.string.cancel),
                    right = BottleApplication.application.getString(R.string.ok),
                    onRight = {
                        // 打开应用设置页面
                        openAppSettings(associatedActivity)
                    })
            // Returning here means neither onAllGranted nor onDenied is called and
            // requestedPermissions is not changed on this path.
            return
        }
        // 使用PermissionX初始化，根据传入的是Activity还是Fragment来决定
        val permissionBuilder =
            if (activity != null) PermissionX.init(activity) else PermissionX.init(
                fragment ?: return
            )

        // 获取生命周期协程域，首先尝试从Fragment获取，如果没有则尝试从Activity获取
        val lifecycleScope =
            fragment?.viewLifecycleOwner?.lifecycleScope ?: activity?.lifecycleScope

        // The job is created only when a lifecycle scope exists, taken from the fragment's view
        // lifecycle first and then from the activity. Without one, requestJob is null and no
        // permission layout is shown.
        val requestJob =
            lifecycleScope?.let { scope ->
                scope.launch(Dispatchers.Main) {
                    // If the request result arrives within these 500 ms, handleRequestResult
                    // cancels the job during the delay, and the steps below never run.
                    delay(500)
                    // any is true as soon as one permission is still denied, and false for an
                    // empty list.
                    val anyRequest = permissions.any { permission ->
                        isPermissionDenied(
                            associatedActivity,
                            permission
                        )
                    }
                    DebugLogger.logInfo("PermissionXHelper", "anyRequest: $anyRequest")
                    if (anyRequest) {
                        (fragment as? BaseFragment<*, *>)?.run {
                            // The fragment receives a mutable copy of the list, so changes it
                            // makes do not touch the caller's list.
                            onPermissionsDenied(permissions.toMutableList())
                        }
                        (activity as? BaseActivity<*, *>)?.run {
                            // As in handleRequestResult, this uses the caller's activity argument,
                            // so a request made with only a fragment reaches only the fragment
                            // branch.
                            showPermissions(permissions)
                        }
                    }
                }
            }

        // 构建一个权限请求
        permissionBuilder
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->
                requestedPermissions.addAll(permissions)
                // Just before this call, every requested permission was recorded, granted or not.
                // That is what lets the blocked-permission check in later calls treat them as
                // asked before.
                handleRequestResult(
                    requestJob = requestJob,
                    fragment = fragment,
                    activity = activity,
                    onAllGranted = onAllGranted,
                    onDenied = onDenied,
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    /**
     * Binds each PermissionItem into holder_permission. The group label comes from the system, and
     * the icon and explanation come from the item's resources.
     */
    class PermissionAdapter(private val context: Context, private val groupSet: ArrayList<PermissionItem>) :
        BaseAdapter<PermissionItem>(context, groupSet, R.layout.holder_permission) {

        override fun bindItem(holder: BaseViewHolder, position: Int) {
            val binding = HolderPermissionBinding.bind(holder.itemView)
            // Reads the same groupSet list that was handed to BaseAdapter, so positions line up
            // with that list.
            val item = groupSet[position]
            item.iconRes?.let { binding.imageView.setImageResource(it) }
            // The explanation is resolved with the adapter's context when the row is bound, not
            // when the item is created.
            item.explainRes?.let { binding.tvExplain.text = context.getString(it) }
            val permissionInfo =
                getPermissionGroupLabel(context, item.permissionGroup)
            binding.tvPermission.text = permissionInfo
        }
    }

    // 将权限列表转换为按权限组去重的权限信息列表
    fun convertToPermissionsList(permissionGroups: List<String>?): ArrayList<PermissionItem> {
        // A null or empty input yields an empty list.
        val permissionsList = ArrayList<PermissionItem>()
        permissionGroups?.forEach { permission ->
            val group = permissionGroupMap[permission]
            // Permissions missing from permissionGroupMap are skipped, and a group already in the
            // list is not added again. For example, CAMERA, READ_EXTERNAL_STORAGE and
            // WRITE_EXTERNAL_STORAGE yield two items, CAMERA and STORAGE, in first-seen order.
            if (!group.isNullOrEmpty() && permissionsList.none { it.permissionGroup == group }) {
                // For groups outside the five handled by getGroupIcon and getGroupTipsRes, such as
                // PHONE, the icon and explanation are null. The adapter then leaves those views
                // untouched.
                val item = PermissionItem(
                    getGroupIcon(group),
                    getGroupTipsRes(group),
                    group
                )
                permissionsList += item
            }
        }
        return permissionsList
    }

    /**
     * 获取权限组的显示名称
     */
    fun getPermissionGroupLabel(
        context: Context,
        permissionGroup: String
    ): String? {
        // getPermissionGroupInfo throws when the system does not know the group name, and any
        // exception here falls through to the catch block.
        return try {
            // 获取权限组信息
            val permissionGroupInfo =
                context.packageManager.getPermissionGroupInfo(permissionGroup, 0)
            // loadLabel returns the group name as the system shows it, so the text follows the
            // device's locale.
            val label = permissionGroupInfo.loadLabel(context.packageManager).toString()
            label
        } catch (e: Exception) {
            // Only the notifications group gets an app string as a fallback. Any other unknown
            // group returns null to the caller.
            if (permissionGroup == "android.permission-group.NOTIFICATIONS")// 获取失败时通知权限组使用自定义名称
                context.getString(R.string.tips_notification_label)
            else
                null
        }
    }

    /**
     * STORAGE and READ_MEDIA_VISUAL share one icon, so storagePermissions shows the same icon on
     * both sides of API 33.
     */
    private fun getGroupIcon(group: String?): Int? {
        return when (group) {
            "android.permission-group.CAMERA" -> R.mipmap.bt_shexiangtou
            "android.permission-group.NOTIFICATIONS" -> R.mipmap.bt_tongzhi
            "android.permission-group.LOCATION" -> R.mipmap.bt_weizhi
            "android.permission-group.MICROPHONE" -> R.mipmap.bt_maikefeng
            "android.permission-group.STORAGE", "android.permission-group.READ_MEDIA_VISUAL" -> R.mipmap.bt_wenjianjia
            else -> null
        }
    }

    /**
     * Follows the same grouping as getGroupIcon, so each group that has an icon also has a tip,
     * and any other group gets null for both.
     */
    private fun getGroupTipsRes(group: String?): Int? {
        return when (group) {
            "android.permission-group.CAMERA" -> R.string.tips_camera
            "android.permission-group.NOTIFICATIONS" -> R.string.tips_notification
            "android.permission-group.STORAGE", "android.permission-group.READ_MEDIA_VISUAL" -> R.string.tips_storage
            "android.permission-group.LOCATION" -> R.string.tips_location
            "android.permission-group.MICROPHONE" -> R.string.tips_microphone
            else -> null
        }
    }

}
