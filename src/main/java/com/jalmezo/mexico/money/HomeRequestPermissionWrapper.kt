/*
 * Runs the home screen's runtime-permission flow: checkPermissions collects the permissions still
 * denied, may show a pre-authorization dialog whose confirm callback requests them, and otherwise
 * launches the system multi-permission request directly. The result callback sorts the answers
 * into granted and denied lists and reports both to EventTracker. When authorization is mandatory,
 * it re-requests denials the system will still prompt for, or shows a refusal dialog for the rest.
 * That dialog either re-runs checkPermissions or opens the app's settings page, and returning from
 * settings also re-runs it. Both launchers are registered as the object is built, so it must be
 * created before the fragment is started.
 */
package com.jalmezo.mexico.money

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.dialog.PermissionStatementDialog
import com.jalmezo.mexico.dialog.PreAuthorizationDialog
import com.jalmezo.mexico.dialog.RefusePermissionDialog
import com.jalmezo.mexico.enum_.PermissionNode
import com.jalmezo.mexico.model.DialogContentBean
import com.jalmezo.mexico.model.PermissionsPreAuthorizationBean
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.AskPermissionLimiter
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.hasCalendarPermission
import com.jalmezo.mexico.util.PermissionCalendarUtil
import com.jalmezo.mexico.util.isHomeAuthRequired
import com.jalmezo.mexico.util.isPreAuthorizationEnabled
import com.jalmezo.mexico.viewModel.HomeViewModel
import androidx.activity.result.contract.ActivityResultContracts
import app.logging.AppConfig
import logging.Logger

class HomeRequestPermissionWrapper(
    val activity: BaseLoanActivity<*>,
    fragment: Fragment,
    viewModel: HomeViewModel?
) {

    // 跳转系统设置页面
    private val settingsLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Logger.info(TAG, "request to requestSettingPage result:${result}")
            // The result code is not inspected, so any return from settings re-runs the full
            // check.
            checkPermissions()
        }

    // 权限请求回调
    private val permissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantedMap ->
            Logger.info(TAG, "registerForActivityResult grantedMap:${grantedMap}")
            val grantedList = mutableListOf<String>()
            val deniedList = mutableListOf<String>()
            grantedMap.forEach { (perm, granted) ->
                // 上报定位权限结果
                if (perm == Manifest.permission.ACCESS_COARSE_LOCATION) {
                    // 上报用户停留时长
                    reportLocationDuration()
                    // The duration report comes first and clears the start time, so each location
                    // request is timed at most once.
                    trackLocatePermission(if (granted) "allow" else "reject")
                }
                // Each returned permission lands in exactly one of the two lists, so the allow and
                // reject events never share an entry.
                if (granted) grantedList.add(perm) else deniedList.add(perm)
            }

            if (grantedList.isNotEmpty()) {
                trackPermissionEvent("Android_dynamic_allow", grantedList)
            }

            if (deniedList.isNotEmpty()) {
                trackPermissionEvent("Android_dynamic_reject", deniedList)
            }

            // 检测被拒过一次的权限，这次需要再次申请
            val shouldAskPermission = mutableListOf<String>()
            deniedList.forEach { permission ->
                if (PermissionCalendarUtil.shouldShowPermissionRationale(activity, permission)) {
                    shouldAskPermission.add(permission)
                }
            }
            Logger.info(TAG, "shouldAskPermission:${shouldAskPermission}")
            // 检测，拒绝且不会再次提示的权限，如果有，请求授权窗阻断即可
            val noMoreAskPermission = mutableListOf<String>()
            deniedList.forEach { permission ->
                if (permission !in shouldAskPermission && permission != Manifest.permission.POST_NOTIFICATIONS) {
                    noMoreAskPermission.add(permission)
                }
            }
            Logger.info(TAG, "noMoreAskPermission:${noMoreAskPermission}")

            // 若强制授权，确保首次拒绝后立即再次发起请求；若存在永久拒绝，则阻断其他权限
            if (isAuthorizationMandatory) {
                // Re-requesting returns early, so a permanent refusal in the same batch is only
                // handled by the callback of that next request.
                if (shouldAskPermission.isNotEmpty()) {
                    requestPermissions(shouldAskPermission)
                    return@registerForActivityResult
                }

                // The isShowing check keeps repeated callbacks from stacking a second refusal
                // dialog.
                if (noMoreAskPermission.isNotEmpty() && refusePermissionDialog.isShowing.not()) {
                    refusePermissionDialog.show()
                }
            }
        }

    // 预授权弹窗
    val preAuthorizationDialog by lazy {
        // The permissions handed back by the dialog go straight to the system request and do not
        // pass through checkPermissions again.
        PreAuthorizationDialog(activity) { _, permissions ->
            requestPermissions(permissions)
        }
    }

    // 权限拒绝弹窗
    val refusePermissionDialog by lazy(LazyThreadSafetyMode.NONE) {
        // Retrying re-runs the whole check, while declining sends the user to the app's system
        // settings page.
        RefusePermissionDialog(activity) { isRetryNow ->
            if (isRetryNow) {
                checkPermissions()
            } else {
                openAppSettings()
            }
        }
    }

    // 预授权弹窗是否已显示
    private var preAuthorizationShown = false

    private var viewModel: HomeViewModel? = viewModel

    // 定位权限开始请求的时间戳
    private var locationRequestStartTime: Long = 0


    /**
     * When the callback reports the permission as denied, the app's notification settings are
     * opened instead of a runtime prompt.
     */
    val permissionStatementDialog: PermissionStatementDialog by lazy(LazyThreadSafetyMode.NONE) {
        PermissionStatementDialog(activity) { permissionDenied ->
            if (permissionDenied) {
                AppConfig.openNotificationSettings(activity)
            }
        }
    }

    val preAuthorizationPermissionTitle by lazy {
        activity.getString(R.string.permission_pre_authorization_title)
    }

    val notificationDialogTitle by lazy(LazyThreadSafetyMode.NONE) {
        activity.getString(R.string.notification_dialog_title)
    }
    val notificationDialogContent by lazy(LazyThreadSafetyMode.NONE) {
        activity.getString(R.string.notification_dialog_content)
    }

    /**
     * Read once on first use, so a changed configuration is not seen by this object afterwards.
     */
    private val isAuthorizationMandatory by lazy { isHomeAuthRequired() }


    fun checkPermissions() {
        val permissionsList = mutableListOf<String>()

        // 通知权限
        if (AskPermissionLimiter.canAskPermission()) {
            Logger.info(TAG, "need to ask notification permission...")
            // Only API 33 and later have a runtime notification permission, so older versions get
            // the statement dialog instead, and only when needsPreAuthorization is true and
            // hasCalendarPermission is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionsList.add(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                if (needsPreAuthorization() && !hasCalendarPermission(activity) && !permissionStatementDialog.isShowing) {
                    permissionStatementDialog.show()
                    // The content is bound after show, once the dialog exists on screen.
                    permissionStatementDialog.setDialogData(
                        DialogContentBean(
                            notificationDialogTitle,
                            notificationDialogContent
                        )
                    )
                }
            }
        }
        // 下面所有权限
        val denied = PermissionCalendarUtil.getDeniedPermissions(activity, permissionsList)
        // Below API 33 the list is always empty, so the method stops here after any statement
        // dialog.
        if (denied.isEmpty()) return

        // 判断平台账号配置是否需要预授权，是的话，先弹预授权，否的话，直接弹系统授权框
        if (AppConfig.isAuthEnabled() && isPreAuthorizationEnabled() && !preAuthorizationShown && !preAuthorizationDialog.isShowing) {
            // The flag is set before showing, so the pre-authorization dialog appears at most once
            // per object and later checks go straight to the system request.
            preAuthorizationShown = true
            preAuthorizationDialog.show()
            preAuthorizationDialog.bindData(
                PermissionsPreAuthorizationBean(preAuthorizationPermissionTitle, denied)
            )
        } else {
            requestPermissions(denied)
        }
    }

    private fun requestPermissions(permissions: List<String>) {
        // 接入方：上报权限请求（包含权限申请）
        trackPermissionEvent("Android_dynamic_apply", permissions)
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The start time is only set when coarse location is part of the request, and the
            // result callback uses it to report how long the user took.
            locationRequestStartTime = System.currentTimeMillis()
        }
        permissionLauncher.launch(permissions.toTypedArray())
    }

    // 针对特定权限上报
    fun trackLocatePermission(result: String) {
        EventTracker.trackStatusEvent("locatePermission", result)
    }

    private fun openAppSettings() {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app's own details page.
            data = Uri.parse("package:${activity.packageName}")
        }
        settingsLauncher.launch(settingsIntent)
    }


    fun needsPreAuthorization(): Boolean {
        // True when auth is disabled or pre-authorization is disabled; false only when both are
        // enabled.
        if (!AppConfig.isAuthEnabled()) return true

        return !isPreAuthorizationEnabled()
    }

    fun reportLocationDuration() {
        // Zero means no location request is pending, and resetting to zero afterwards stops
        // duplicate reports.
        if (locationRequestStartTime > 0) {
            val params = mutableMapOf<String, Any>(
                "start_time" to locationRequestStartTime,
                "end_time" to System.currentTimeMillis()
            )
            EventTracker.trackPageViewEvent("locatePermission", params)
            locationRequestStartTime = 0
        }
    }

    fun trackPermissionEvent(eventName: String, permissions: List<String>) {
        val params = createStringMap()
        params["popup_source"] = PermissionNode.START_UP.node
        // The list's toString is sent as is, for example
        // "[android.permission.POST_NOTIFICATIONS]".
        params["popup_name"] = permissions.toString()
        EventTracker.trackEvent(eventName, params)
    }

    fun setViewModel(viewModel: HomeViewModel?) {
        this.viewModel = viewModel
    }

    companion object {
        private const val TAG = "HomeRequestPermissionWrapper"
    }
}
