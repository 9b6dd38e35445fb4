package com.jalmezo.mexico.model

/**
 * Result of the product pre-check on the home page: whether the user may go on with the product,
 * and the action to take next (e.g. "add_bank_action"), as ProductCheckActionHandler takes them.
 */
data class PreValidationProductResp(
    var pass: Boolean? = null,
    var action: String? = null
)
