/*
 * Adds a suspending ProjectBaseVM extension that builds a parameter map, calls api.listMyCoupons
 * and suspends until the first response is emitted.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CouponModel
import kotlinx.coroutines.reactive.awaitFirst

suspend fun ProjectBaseVM.queryCouponList(
    status: List<String>,
    superProduct: Boolean,
    couponType: List<String>
): BaseResponse<List<CouponModel>> {
    return api.listMyCoupons(
        createParamMap().apply {
            put("statusList", status)
            // A false flag is sent as an empty string, not as "false".
            put("superProduct", if (superProduct) "true" else "")
            // An empty couponType list leaves typeCodeList out of the request entirely.
            if (!couponType.isNullOrEmpty()) {
                put("typeCodeList", couponType)
            }
        }
    ).awaitFirst()
}
