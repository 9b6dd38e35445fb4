/*
 * Data holder for a device fingerprint record: every field is a mutable nullable var, strings
 * default to empty, and deviceInfo defaults to null.
 */
package com.jalmezo.mexico.model

data class DeviceFingerprint(
    var mid: String? = "",
    var custId: String? = "",
    var eventId: String? = "",
    var bizId: String? = "",
    var deviceInfo: DeviceInfo ?= null,
    var selfStatus:String ?= "",
    var tdStatus:String ?= "",
    var blackBox:String ?= "",
    var terminal:String ?= "",
    var appVersion:String ?= "",
    var createTime:String ?= ""
)
