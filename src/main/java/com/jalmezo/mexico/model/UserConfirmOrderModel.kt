/*
 * Pairs a nullable flag that defaults to false with a nullable errorCode that defaults to empty.
 */
package com.jalmezo.mexico.model

data class UserConfirmOrderModel(
        var flag: Boolean? = false,
        var errorCode: String? = ""
)
