/*
 * Error callback for BaseException whose invoke ignores the failure.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

object ReportThirdDeviceIdOnError : (BaseException) -> Unit {

    override fun invoke(it: BaseException) {

    }
}
