/*
 * Error callback for BaseException whose invoke body does nothing.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

object ReportFavorableCommentDataOnError : (BaseException) -> Unit {

    override fun invoke(it: BaseException) {

    }
}
