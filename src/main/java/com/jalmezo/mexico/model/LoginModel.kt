/*
 * Login result fields, all nullable and null until filled in.
 */
package com.jalmezo.mexico.model

data class LoginModel(
    var phone: String? = null,
    var mid: String? = null,
    var userNo: String? = null,
    var staticKey: String? = null,
    var isRegister: Int? = null
)
