/*
 * Discards every BaseException it receives, with no toast, log or state change.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

internal object GetFetchConfigErrorHandler : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
    }
}
