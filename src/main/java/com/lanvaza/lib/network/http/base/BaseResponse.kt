/*
 * Holds a server reply's code, messages, signature and typed result; isSuccess treats either "200"
 * or "SUCCESS" in code as success.
 */
package com.lanvaza.lib.network.http.base

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(
    var msg: String? = null,  // 返回消息
    var code: String? = null, // 返回码
    var result: T?,
    var sign: String? = null, // 签名信息
    var message: String? = null
) {
    companion object {
        const val OK = "200"
        const val ADVANCEOK = "SUCCESS"
    }

    fun isSuccess(): Boolean {
        return code == OK || code == ADVANCEOK
    }
}
