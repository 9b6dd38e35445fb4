/*
 * Serializable response holder; every field defaults to null except overdueFlag, which starts
 * false but stays nullable.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

/**
 * Both item lists are List<Any>, so element types go unchecked and readers must cast them.
 */
data class LoanSuperProductResp(
  val appIcon: String? = null,
  var appName: String? = null,
  var appUrl: String? = null,
  var bizId: String? = null,
  var bottomItems: List<Any>? = null,
  var clientId: String? = null,
  var lid: String? = null,
  var mid: String? = null,
  var overdueFlag: Boolean? = false,
  var packageName: String? = null,
  var status: String? = null,
  var upperItems: List<Any>? = null,
  var version: String? = null,
  //合同相关字段
  var contractTemplateCode: String? = null,
  var riskLevel: String? = null
) : Serializable
