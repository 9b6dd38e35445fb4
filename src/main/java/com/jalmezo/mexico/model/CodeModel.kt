/*
 * Wraps one nullable code value, empty unless set otherwise.
 */
package com.jalmezo.mexico.model

data class CodeModel(
    var code: String? = ""
)
