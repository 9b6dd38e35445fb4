/*
 * Error callback for BaseException whose invoke ignores the exception entirely.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

object ReportDeviceFingerprintDataOnError : (BaseException) -> Unit {

    override fun invoke(it: BaseException) {

    }
}
