/*
 * Carries a coupon check's status and minimum loan amount as nullable strings.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

/**
 * Neither parameter has a default, so callers must pass both, even if null.
 */
data class VerifyCouponResultModel(
        var status: String?,
        var minLoanAmount: String?
) : Serializable
