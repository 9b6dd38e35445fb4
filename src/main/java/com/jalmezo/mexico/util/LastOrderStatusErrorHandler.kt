/*
 * Provides an error callback with an empty body, so failures passed here are dropped.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

object LastOrderStatusErrorHandler {
    fun onError(it: BaseException) {
    }
}
