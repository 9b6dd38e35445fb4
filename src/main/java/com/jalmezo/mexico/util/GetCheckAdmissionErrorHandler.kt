/*
 * Shows the exception's errorMsg in a toast and does nothing else.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

internal object GetCheckAdmissionErrorHandler : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        ToastUtil.showToast(it?.errorMsg)
    }
}
