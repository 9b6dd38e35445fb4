/*
 * Holds account status fields as mutable nullable properties, each defaulting to null when unset.
 */
package com.jalmezo.mexico.model

data class CheckAccountStatusResp(
        var isInterrupt: String? = null,
        var delTime: Long? = null,
        var isLogicDel: String? = null,
        var status: String? = null,
        var admission: String? = null,
        var applyTime: Long? = null)
