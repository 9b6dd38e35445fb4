/*
 * Error callback that shows the BaseException's errorMsg as a toast.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

object UpdateLivenessPhotoInfoOnError : (BaseException) -> Unit {

    override fun invoke(it: BaseException) {
        ToastUtil.showToast(it.errorMsg)
    }
}
