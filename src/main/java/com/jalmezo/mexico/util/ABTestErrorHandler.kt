/*
 * Exception callback that takes a BaseException and discards it silently.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

internal object ABTestErrorHandler : (BaseException) -> Unit {
    override fun invoke(it: BaseException) = Unit
}
