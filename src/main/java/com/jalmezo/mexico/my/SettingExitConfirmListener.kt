/*
 * Logs the user out when the exit dialog is confirmed: it clears stored user data, routes to the
 * main activity, then finishes the settings screen.
 */
package com.jalmezo.mexico.my

import com.jalmezo.mexico.dialog.ExitDialog
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.UserSession

class SettingExitConfirmListener(private val activity: SettingActivity) :
    ExitDialog.ConfirmListener {
    override fun onConfirm() {
        UserSession.clearUserData()
        RouteUtil.toMainActivity()
        activity.finish()
    }
}
