/*
 * Carries a status code and its description, both nullable and defaulting to empty strings.
 */
package com.jalmezo.mexico.model

data class ChangeIdCardStatusModel(
    var status: String? = "",    //在操作选择接口返回得值
    var statusDesc: String? = "",    //后参同
) {
    override fun toString(): String {
        return "ChangeIDCardStatusModel(status=$status, statusDesc=$statusDesc)"
    }
}
