/*
 * Holds a flag, a CustomerProfile and an error code, all defaulting to null.
 */
package com.jalmezo.mexico.model

data class RealNameModel(
    var flag: Boolean? = null,
    var userInfo: CustomerProfile? = null,
    var errorCode: String? = null
)
