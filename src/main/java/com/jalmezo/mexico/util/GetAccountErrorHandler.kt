/*
 * Shows the exception's errorMsg as a toast, with no logging or retry.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

internal object GetAccountErrorHandler : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        ToastUtil.showToast(it?.errorMsg)
    }
}
