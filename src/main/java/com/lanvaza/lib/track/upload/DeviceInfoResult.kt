/*
 * Holds a device-info response as nullable string fields that all default to null; @Keep keeps
 * them from being stripped or renamed by code shrinking.
 */
package com.lanvaza.lib.track.upload

import androidx.annotation.Keep

@Keep
data class DeviceInfoResult(
    var codeDesc: String? = null,
    var code: String? = null,
    var score: String? = null,
    var algoversion: String? = null,
    var message: String? = null,
    var fpSessionid: String? = null,
    var flag: String? = null,
    val fpid: String? = null,
    val fpidFixed: String? = null,
)
