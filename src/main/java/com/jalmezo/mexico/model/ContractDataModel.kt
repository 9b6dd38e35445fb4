/*
 * Bundles six nullable contract fields, each defaulting to null, and implements Serializable.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

data class ContractDataModel(
    val did: String? = null,
    val userNo: String? = null,
    val mid: String? = null,
    val appName: String? = null,
    val bizId: String? = null,
    val riskGrade: String? = null
): Serializable
