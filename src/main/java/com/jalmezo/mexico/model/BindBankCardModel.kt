/*
 * Result of binding a bank card: success flag and card id.
 */
package com.jalmezo.mexico.model

data class BindBankCardModel (
    /**
     * 是否绑定银行卡成功
     */
    var result: Boolean? = false,

    /**
     * 绑定银行卡ID
     */
    var tiedCardId: String? = "",
)
