/*
 * Groups target app and device identifiers as nullable strings, each defaulting to null when not
 * supplied.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

/**
 * Implements Serializable, so instances can pass through Java serialization.
 */
data class TargetCommonParamReq(
    var targetAppName: String? = null,
    var targetClientId: String? = null,
    var targetMid: String? = null,
    var targetCustId: String? = null,
    var targetPackageName: String? = null,
    var targetVersion: String? = null,
    var imei: String? = null,
    var regFrom: String? = null
): Serializable
