/*
 * Exception callback that accepts a BaseException and ignores it completely.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException

internal object ActivityListErrorHandler : (BaseException) -> Unit {
    override fun invoke(it: BaseException) = Unit
}
