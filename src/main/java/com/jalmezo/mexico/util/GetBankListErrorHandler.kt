/*
 * Toasts the exception's errorMsg; no other handling follows the failure.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

internal object GetBankListErrorHandler : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        ToastUtil.showToast(it?.errorMsg)
    }
}
