/*
 * Exception that carries a string code along with its message, which is also passed to Exception.
 */
package com.bridenia.basic.base

data class BaseException(
    var errorMsg: String?,
    var code:String?
) : Exception(errorMsg)
