/*
 * Exception callback that shows the exception's errorMsg to the user as a toast.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

internal object BankCardsErrorHandler : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        ToastUtil.showToast(it.errorMsg)
    }
}
