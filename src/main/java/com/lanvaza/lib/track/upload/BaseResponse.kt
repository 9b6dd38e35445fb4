/*
 * Generic envelope for upload API responses, where the code field alone decides whether a call
 * succeeded.
 */
package com.lanvaza.lib.track.upload

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(
    var msg: String? = null,
    var code: String? = null,
    var result: T? = null,
    var sign: String? = null,
    var message: String? = null
) {

    /**
     * True only for code "200" or "SUCCESS". A null code counts as failure.
     */
    val isSuccess: Boolean
        get() = code == OK || code == SUCCESS

    companion object {
        const val SUCCESS = "SUCCESS"
        const val OK = "200"
    }

}
