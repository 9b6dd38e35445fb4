/*
 * Reads the push extras from an Intent, records a "start_push_view" event and turns the extras
 * into a screen change. handlePushIntent logs and tracks the extras, then hands off to navigate.
 * navigate has three outcomes: it starts an ARouter route, calls RouteUtil, or returns the page to
 * the caller through the callback so the caller can handle it. For login and withdrawal,
 * UserSession.hasAppChannel() decides between the login flow and the destination.
 */
package com.jalmezo.mexico.util

import android.content.Intent
import com.jalmezo.mexico.enum_.PAGE
import com.jalmezo.mexico.third.EventTracker
import logging.Logger
import com.alibaba.android.arouter.launcher.ARouter

object PushHandler {

    fun handlePushIntent(
        intent: Intent,
        callback: (page: String, data: Map<String, Any>?) -> Unit
    ) {
        val actionType = intent.getStringExtra("actionType")
        val action = intent.getStringExtra("action")
        val eventCode = intent.getStringExtra("eventCode")
        Logger.d(
            "MyFirebaseMessagingService",
            "parsePushData---actionType=$actionType action=$action eventCode=$eventCode"
        )
        // Without both actionType and action nothing is opened; the event is still recorded, but
        // only when eventCode is non-blank.
        if (actionType.isNullOrBlank() || action.isNullOrBlank()) {
            if (!eventCode.isNullOrBlank()) {
                EventTracker.trackEvent("start_push_view", mapOf("template_code" to eventCode))
            }
            return
        }
        // On this path the event is recorded even when eventCode is null, so the map then holds a
        // null value.
        EventTracker.trackEvent("start_push_view", mapOf("template_code" to eventCode))
        navigate(actionType, action, callback)
    }

    // actionType "2" opens an app page, "1" opens the action as a web page
    fun navigate(
        actionType: String?,
        action: String?,
        callback: (page: String, data: Map<String, Any>?) -> Unit
    ) {
        // Any exception thrown while routing is caught and printed here, so it never reaches the
        // caller.
        try {
            if (actionType == "2") {
                if (action == PAGE.SURVEY_QUESTION.text) {
                    ARouter.getInstance().build("/money/SurveyQuestionActivity").navigation()
                } else if (action == PAGE.LOGIN.text) {
                    if (!UserSession.hasAppChannel()) {
                        RouteUtil.goLogin()
                    }
                } else if (action == PAGE.HOME.text) {
                    RouteUtil.toMainActivity()
                } else if (action == PAGE.WITHDRAWAL.text) {
                    if (UserSession.hasAppChannel()) {
                        // With the channel present, this label check picks the quota increase
                        // screen over the fund account screen.
                        if (isKeyLabeled("INCREASE_AMOUNT_PAGE_RANDOM_NUMBER")) {
                            ARouter.getInstance().build("/home/RealTimeQuotaIncreaseActivity").navigation()
                        } else {
                            // The withdrawal page is the fund account screen (balance and its withdrawal).
                            ARouter.getInstance().build("/my/FundAccountAc").navigation()
                        }
                    } else {
                        RouteUtil.goLogin()
                    }
                } else if (action == PAGE.INCOME_STATUS_LAST.text
                    || action == PAGE.CONFIRM_LOAN.text
                    || action == PAGE.LAST_ORDER_DETAILS.text
                    || action == PAGE.LAST_REPAYMENT.text
                ) {
                    // These four pages are not opened here: the caller receives the action text
                    // with null data and must handle them.
                    callback.invoke(action, null)
                }
            } else if ("1" == actionType) {
                // For type "1", only LAST_REPAYMENT goes back through the callback. Any other
                // non-null action is treated as a URL, and any other actionType value does
                // nothing.
                if (action == PAGE.LAST_REPAYMENT.text) {
                    callback.invoke(action, null)
                } else {
                    if (action != null) {
                        RouteUtil.openWebView(action, "", buildCommonParams())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
