/*
 * Serializable login result with four nullable fields, each defaulting to null.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

data class LoginInfo(
  var mid: String? = null,
  var userNo: String? = null,
  var staticKey: String? = null,
  var isRegister: Int? = null
) : Serializable
