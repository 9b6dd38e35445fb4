/*
 * Builds a fingerprint for one event point from the current device state and posts it through the
 * API of the given view model, suspending until the response comes back.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.DeviceFingerprint
import com.jalmezo.mexico.model.DeviceInfo
import com.jalmezo.mexico.third.ZenbeDexCollection
import kotlinx.coroutines.reactive.awaitFirst

/**
 * Reads the device fields and the black box now and sends them as the fingerprint of the event
 * point [eventId]; mid and custId are added by the common parameters of the request.
 */
suspend fun reportDeviceFingerprintData(eventId: String, vm: ProjectBaseVM): BaseResponse<CommonModel> {
    // createTime is the epoch milliseconds at the moment of the call, written as a decimal string.
    val fingerprint = DeviceFingerprint(
        eventId = eventId,
        deviceInfo = DeviceInfo(),
        blackBox = ZenbeDexCollection.getBlackBoxInfo(),
        terminal = "Android",
        appVersion = "5.0.0",
        createTime = System.currentTimeMillis().toString()
    )
    // awaitFirst takes the first response the request emits; an error from the request is thrown
    // to the caller.
    return vm.api.zenbeDexFingerprint(fingerprint).awaitFirst()
}
