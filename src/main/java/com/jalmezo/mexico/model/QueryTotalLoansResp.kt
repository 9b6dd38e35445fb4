/*
 * Carries the total loans figure as a nullable string.
 */
package com.jalmezo.mexico.model

data class QueryTotalLoansResp(
    var totalLoans: String?
)
