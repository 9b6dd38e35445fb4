/*
 * Describes one bank as a Serializable BankBaseModel with nullable fields.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

/**
 * 银行信息 bean
 */
data class BankModel(
    var bankName: String? =null,
    var icon: String? =null,
    var id: String? =null,
    var payType: String? =null,
    var localBankIcon: Int? = null
) : com.jalmezo.mexico.model.BankBaseModel(), Serializable {
    /**
     * Returns bankName, or an empty string when it is null.
     */
    override val disPlayName: String
        get() = bankName ?: ""
}
