/*
 * Error callback that shows the failure's message as a toast.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

internal object UpdateUserInfoError : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        ToastUtil.showToast(it.errorMsg)
    }
}
