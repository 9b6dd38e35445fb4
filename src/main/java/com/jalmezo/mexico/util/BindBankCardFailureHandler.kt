/*
 * Reports a failed bank-card bind by tracking a fail event that carries the caller's source and
 * the server message, then toasts that message.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException
import com.jalmezo.mexico.third.EventTracker

internal class BindBankCardFailureHandler(private val source: String) : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        EventTracker.trackEvent("bank_submit_click", mapOf("result" to "fail", "source" to source, "fail_reason" to it.errorMsg.orEmpty()))
        ToastUtil.showToast(it?.errorMsg)
    }
}
