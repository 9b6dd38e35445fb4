/*
 * Shows the errorMsg of a received BaseException to the user as a toast.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

object UserErrorHandler {
    fun onError(it: BaseException) {
        ToastUtil.showToast(it.errorMsg)
    }
}
