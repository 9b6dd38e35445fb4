/*
 * Builds a two-entry device ID list from the given Firebase instance ID and the stored advertising
 * ID, each tagged with the saved channel code, then posts it through vm.api.saveDeviceId and
 * suspends until the first response.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.enum_.ThirdChannelType
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.ThirdChannelDeviceId
import kotlinx.coroutines.reactive.awaitFirst

suspend fun reportThirdDeviceId(firebaseInstanceId: String, vm: ProjectBaseVM): BaseResponse<CommonModel> {
    val spUtil = SPUtil("commonKeyData")
    val channelCode = spUtil.getString("CHANNEL")
    // A missing advertising ID becomes an empty string, so the second entry is still sent.
    val googleAdvertisingId = spUtil.getString("AdvertisingId") ?: ""
    val deviceListArrayList = arrayListOf<ThirdChannelDeviceId>()
    deviceListArrayList.add(
        ThirdChannelDeviceId(
            firebaseInstanceId,
            ThirdChannelType.TYPE_FIREBASE.channelCode(),
            channelCode
        )
    )
    // The advertising ID entry uses the channel code from TYPE_FACEBOOK.
    deviceListArrayList.add(
        ThirdChannelDeviceId(
            googleAdvertisingId,
            ThirdChannelType.TYPE_FACEBOOK.channelCode(),
            channelCode
        )
    )
    return vm.api.saveDeviceId(createParamMap().apply {
        put("deviceList", deviceListArrayList)
    }).awaitFirst()
}
