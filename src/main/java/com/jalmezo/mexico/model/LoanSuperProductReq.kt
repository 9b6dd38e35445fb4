/*
 * Serializable holder of four nullable request strings, each defaulting to null.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

data class LoanSuperProductReq(
  val activityCode: String? = null,
  var activityId: String? = null,

  var mid: String? = null,
  var clientId: String? = null
) : Serializable
