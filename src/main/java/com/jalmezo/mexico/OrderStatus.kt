/*
 * Extension checks on a nullable OrderModel, each returning false for a null order.
 */
package com.jalmezo.mexico

import com.jalmezo.mexico.model.OrderModel

fun OrderModel?.isExtendsAndQualified(): Boolean {
    this?.let {
        val isExtends = it.isExtends ?: ""
        val isQualify = it.isQualify ?: ""
        // True when isExtends is "1", or when it is "0" and isQualify is "1". Missing flags
        // compare as empty strings and fail.
        return isExtends == "1" || (isExtends == "0" && isQualify == "1")
    }
    return false
}

fun OrderModel?.isBlacklisted(): Boolean {
    this?.let {
        if (it.isStateRefused) {
            if (it.blackListInfo?.hitted == true) {
                return true
            }
        }
    }

    return false
}

fun OrderModel?.isUnderReview(): Boolean {
    this?.let {
        return it.isStatUenderReview && it.userStatus == "12"
    }
    return false
}
