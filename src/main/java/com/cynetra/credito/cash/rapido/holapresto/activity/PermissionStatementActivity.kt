/*
 * Permission statement screen that shows only the calendar permission block and wires the confirm
 * and cancel buttons to tracking calls and navigation. Confirm asks for permissions unless the
 * page was opened from the main page. Cancel always moves on without asking.
 */
package com.cynetra.credito.cash.rapido.holapresto.activity

import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BasePermissionStatementActivity
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.AuthenticateVM

@Route(path = "/money/PermissionStatementActivity")
class PermissionStatementActivity(): BasePermissionStatementActivity<AuthenticateVM>() {
    override fun initWidget() {
        super.initWidget()

        setPageTitle(resources.getString(R.string.str_permissions_tip))
        // The call-log, SMS and contact tip blocks are hidden, so the calendar block is the only
        // permission section left visible.
        binding.llCallLogsTips.visibility = View.GONE
        binding.llSmsTips.visibility = View.GONE
        binding.llContactTips.visibility = View.GONE
        binding.llCalendarPermission.visibility = View.VISIBLE

        binding.tvConfirm.setOnSingleClickListener {
            EventTracker.trackButtonEvent("permission","confirm")
            EventTracker.trackEvent("permission_statement_confirm", mapOf("source" to source))

            // When opened from the main page, confirm skips the permission request and behaves
            // like cancel after tracking.
            if(!isFromMainPage){
                checkAndRequestPermissions()
            }else{
                proceedToNext()
            }
        }
        binding.tvCancel.setOnSingleClickListener {
            EventTracker.trackButtonEvent("permission","cancel")
            EventTracker.trackEvent("permission_statement_cancel", mapOf("source" to source))

            proceedToNext()
        }

    }

    override fun onTipTextReady(tip: SpannedString) {
        super.onTipTextReady(tip)

        binding.tvPermissionStatementAcceptTips.setText(tip)
        // Without LinkMovementMethod, clickable spans in the tip would render but ignore taps.
        binding.tvPermissionStatementAcceptTips.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        // The count is written into the caller's map, so the caller also sees "switchback_cnt"
        // afterwards.
        trackParams["switchback_cnt"] = backgroundCount
        EventTracker.trackPageView("permission",trackParams)
    }

}
