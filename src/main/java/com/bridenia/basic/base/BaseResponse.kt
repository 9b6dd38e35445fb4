/*
 * Generic serializable response envelope; callers can read its fields, but only code inside the
 * class can set them.
 */
package com.bridenia.basic.base

import java.io.Serializable

class BaseResponse<T>:Serializable {

    var code: String? = null
        private set
    var msg: String? = null
        private set
    private var sign: String? = null
    var result: T? = null
        private set

    companion object {}

    /**
     * True only for the exact string "200"; a null code, "0200" or "200 " is false.
     */
    val isSuccess: Boolean
        get() = "200" == this.code
}
