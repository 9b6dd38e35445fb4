/*
 * Holds an order result: a business id and a superProduct flag.
 */
package com.jalmezo.mexico.model

/**
 * bizId is read-only and defaults to an empty string, not null. superProduct is a non-null Boolean
 * that defaults to false.
 */
data class OrderResultModel(
    val bizId: String? = "",
    var superProduct: Boolean = false
)
