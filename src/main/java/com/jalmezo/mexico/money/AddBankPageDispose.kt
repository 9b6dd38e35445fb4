/*
 * Runs runtime permission requests for a page. Callers register permissions and a listener with
 * addPermissions, then call judgePermissions. If nothing is denied, judgePermissions reports
 * straight to the listener; otherwise it shows a pre-authorization dialog at most once, or
 * launches the system request. Each system result is split into granted and denied lists and
 * tracked as events. Denied permissions that can still show a rationale trigger another check.
 * Otherwise a dialog offers the app settings page, and returning from that page checks again. The
 * nextStep flag is carried through every round and handed back to the listener.
 */
package com.jalmezo.mexico.money

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.dialog.PreAuthorizationDialog
import com.jalmezo.mexico.dialog.RefusePermissionDialog
import com.jalmezo.mexico.enum_.PermissionNode
import com.jalmezo.mexico.model.PermissionsPreAuthorizationBean
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.PermissionCalendarUtil
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.isPreAuthorizationEnabled
import logging.Logger
import permission.PermissionPageListener

class AddBankPageDispose(val activity: BaseLoanActivity<*>) {
    /**
     * Grows with each addPermissions call and is never cleared, so repeated calls can add
     * duplicates.
     */
    private val requestPermissions by lazy {
        mutableListOf<String>()
    }
    private var pageListener: PermissionPageListener? = null
    /**
     * Holds the flag from the last judgePermissions call, so the dialog, settings and permission
     * callbacks re-run the check with the same value.
     */
    private var nextStep: Boolean = false

    /**
     * Set once the pre-authorization dialog has been shown, so later rounds skip it and go
     * straight to the system request.
     */
    private var preAuthShown = false

    private val preAuthorizationPermissionTitle by lazy {
        activity.getString(R.string.permission_pre_authorization_title)
    }


    private val preAuthorizationDialog by lazy {
        // Launches the system request for the list the dialog passes back, not the list bound in
        // judgePermissions.
        PreAuthorizationDialog(activity) { _, needPermissions ->
            launchPermissionRequest(needPermissions)
        }
    }

    private val refusePermissionDialog by lazy(LazyThreadSafetyMode.NONE) {
        // Agreeing re-runs the check, which may prompt again; refusing sends the user to this
        // app's settings page.
        RefusePermissionDialog(activity) { isAgree ->
            if (isAgree) {
                judgePermissions(nextStep)
            } else {
                openAppSettings()
            }
        }
    }

    /**
     * Registered at construction because activity result launchers must be registered before the
     * activity is started; after returning from settings, permissions are checked again for the
     * same nextStep.
     */
    private val settingsLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Logger.log(TAG, "request to requestSettingPage result:$result")
        judgePermissions(nextStep)
    }

    /**
     * grantedMap maps each requested permission to whether it was granted in this round.
     */
    private val permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantedMap ->
        Logger.log(TAG, "registerForActivityResult grantedMap:$grantedMap")

        // 走授权分支
        val grantedPermissions = ArrayList<String>()
        val deniedPermissions = ArrayList<String>()
        for (entry in grantedMap.entries) {
            if (entry.value) {
                grantedPermissions.add(entry.key)
            } else {
                // 授权失败
                deniedPermissions.add(entry.key)
            }
        }
        if (grantedPermissions.isNotEmpty()) {
            // 允许数据上报
            trackPermissionEvent("Android_dynamic_allow", grantedPermissions)
        }
        if (deniedPermissions.isNotEmpty()) {
            // 拒绝权限上报
            trackPermissionEvent("Android_dynamic_reject", deniedPermissions)
        }

        // 弹出再次请求权限的
        val shouldAskPermission = ArrayList<String>()
        for (perm in deniedPermissions) {
            // A denied permission for which a rationale can still be shown counts as askable
            // again; every other denied one lands in noMoreAskPermission below.
            if (PermissionCalendarUtil.shouldShowPermissionRationale(activity, perm)) {
                shouldAskPermission.add(perm)
            }
        }
        Logger.log(TAG, "shouldAskPermission:$shouldAskPermission")
        // 不再询问的权限
        val noMoreAskPermission = ArrayList<String>()
        for (perm in deniedPermissions) {
            if (!shouldAskPermission.contains(perm)) {
                noMoreAskPermission.add(perm)
            }
        }
        Logger.log(TAG, "noMoreAskPermission:$noMoreAskPermission")

        // A retry wins over the settings dialog. For example, if one denied permission is askable
        // and another is not, only judgePermissions runs this round.
        if (shouldAskPermission.isNotEmpty()) {
            // 继续判断动态权限并弹框引导
            judgePermissions(nextStep)
        } else if (noMoreAskPermission.isNotEmpty()) {
            // 进去设置页面弹框引导
            if (!refusePermissionDialog.isShowing) {
                refusePermissionDialog.show()
            }
        }else{
            // Reached only when no entry was denied, which includes an empty result map.
            pageListener?.onResult(nextStep)
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package:" URI opens the details page of this app rather than the general
            // settings list.
            data = Uri.parse("package:${activity.packageName}")
        }
        // 打开系统设置页面
        settingsLauncher.launch(intent)
    }

    private fun launchPermissionRequest(needPermissions: List<String>) {
        trackPermissionEvent("Android_dynamic_apply", needPermissions)
        permissionLauncher.launch(needPermissions.toTypedArray())
    }

    companion object {
        private const val TAG = "AddBankPageDispose"
    }

    /**
     * Replaces any earlier listener but appends the permissions, so call this before
     * judgePermissions.
     */
    fun addPermissions(needPermissions: List<String>, pageListener: PermissionPageListener) {
        this.pageListener = pageListener
        requestPermissions.addAll(needPermissions)
    }


    fun judgePermissions(isNextStep: Boolean = false) {
        this.nextStep = isNextStep
        val deniedPermissions = PermissionCalendarUtil.getDeniedPermissions(activity, requestPermissions)
        if (deniedPermissions.isEmpty()) {
            pageListener?.onResult(isNextStep)
        } else if (isPreAuthorizationEnabled() && !preAuthShown && !preAuthorizationDialog.isShowing) {
            preAuthShown = true
            preAuthorizationDialog.show()
            preAuthorizationDialog.bindData(PermissionsPreAuthorizationBean(preAuthorizationPermissionTitle, deniedPermissions))
        } else {
            launchPermissionRequest(deniedPermissions)
        }
    }

    private fun trackPermissionEvent(eventName: String, permissions: List<String>) {
        val dataMap = createStringMap()
        // The source is fixed to FIRST_LOAN_SUBMIT, and the name is the list's toString form, such
        // as "[a, b]".
        dataMap["popup_source"] = PermissionNode.FIRST_LOAN_SUBMIT.node
        dataMap["popup_name"] = permissions.toString()
        EventTracker.trackEvent(eventName, dataMap)
    }
}
